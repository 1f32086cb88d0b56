package com.brirafen.app.data.response.home.chat

/**
 * The matches screen: conversations and linked connections.
 */
data class CombinedMatchesResponse(
    val conversations: Conversations = Conversations(),
    val active_linked_users: ActiveLinkedUsers = ActiveLinkedUsers(),
    val has_subscription: Boolean = false,
    val like_received_avatar: String? = null,
    val refresh_duration: Int = 0,
    var refreshedTime: Long = 0
)
