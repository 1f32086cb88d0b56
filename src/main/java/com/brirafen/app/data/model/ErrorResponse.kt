package com.brirafen.app.data.model

/**
 * The server's error body, or the generic error that Repository.parseErrorBody builds.
 */
data class ErrorResponse(
    val title: String? = null,
    val message: String? = null,
    val is_backend_error: Boolean = false
)
