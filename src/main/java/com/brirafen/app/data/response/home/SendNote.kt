package com.brirafen.app.data.response.home

/**
 * Reply to sending a note.
 */
data class SendNote(
    val status: Boolean = false,
    val message: String? = null
)
