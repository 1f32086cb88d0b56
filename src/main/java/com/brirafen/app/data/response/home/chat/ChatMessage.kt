package com.brirafen.app.data.response.home.chat

/**
 * A chat message as stored in the realtime database (no-argument constructor, writable fields).
 */
data class ChatMessage(
    var messageKey: String? = null,
    var type: String? = null,
    var message: String? = null,
    var content: String? = null,
    var content_v1: String? = null,
    var created_at: String? = null,
    var timestampCreated: Long? = null,
    var sender_ref_id: String? = null,
    var has_receiver_liked: Boolean? = null,
    var has_sender_liked: Boolean? = null,
    var previous_message: String? = null,
    var previous_chat_type: String? = null,
    var own_message: Boolean = false,
    var reply_firebase_message_id: String? = null,
    var question: String? = null
)
