package com.brirafen.app.data.response.discover

/**
 * A reason offered when deleting the account.
 */
data class DeleteReason(
    val id: Int = 0,
    val name: String = ""
)
