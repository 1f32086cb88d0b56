package com.brirafen.app.data.response.trivia

/**
 * Reply to sending a trivia invite.
 */
data class SendTriviaRequest(
    val status: Boolean = false,
    val message: String? = null
)
