package com.brirafen.app.data.model

/**
 * What a Repository flow emits: Loading first, then one Success or Error.
 */
sealed class ApiResponse<out T> {

    object Loading : ApiResponse<Nothing>()

    data class Success<out T>(val data: T?) : ApiResponse<T>()

    data class Error(val errorResponse: ErrorResponse) : ApiResponse<Nothing>()
}
