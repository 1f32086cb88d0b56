package com.brirafen.app.data.response.home.chat

/**
 * One page of conversations.
 */
data class Conversations(
    var messages: MutableList<Message> = ArrayList(),
    val totalPages: Int = 0
)
