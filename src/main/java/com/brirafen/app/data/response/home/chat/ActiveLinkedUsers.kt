package com.brirafen.app.data.response.home.chat

/**
 * Connections without a conversation yet.
 */
data class ActiveLinkedUsers(
    var users: MutableList<MatchedUser> = ArrayList(),
    val total_pages: Int = 0
)
