package com.brirafen.app.data.response.home.chat

/**
 * A conversation in the matches list, with its last message.
 */
data class Message(
    val conversation_id: Int = 0,
    val ref_id: String = "",
    val first_name: String = "",
    val avatar: String = "",
    var unread: Boolean = false,
    val can_send_message: Boolean = false,
    val can_start_trivia: Boolean = false,
    val is_initiator: Boolean = false,
    var own_audio_call_enabled: Boolean = false,
    val other_audio_call_enabled: Boolean = false,
    var own_video_call_enabled: Boolean = false,
    val other_video_call_enabled: Boolean = false,
    var message: String? = null,
    val date: String? = null
)
