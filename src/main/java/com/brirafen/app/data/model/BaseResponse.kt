package com.brirafen.app.data.model

/**
 * A plain server reply carrying only a message.
 */
data class BaseResponse(
    val message: String = ""
)
