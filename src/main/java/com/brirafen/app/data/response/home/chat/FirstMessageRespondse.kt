package com.brirafen.app.data.response.home.chat

/**
 * Reply to sending a chat message.
 */
data class FirstMessageRespondse(
    val status: Boolean = false,
    val message: String? = null
)
