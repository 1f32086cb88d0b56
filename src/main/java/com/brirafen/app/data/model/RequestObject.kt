package com.brirafen.app.data.model

/**
 * The invite or like another user sent with their request: its type, the item and any reply.
 */
data class RequestObject(
    val invitation_type: String? = null,
    val question: String? = null,
    val message: String? = null,
    val reply_message: String? = null
)
