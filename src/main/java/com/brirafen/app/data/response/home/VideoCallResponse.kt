package com.brirafen.app.data.response.home

/**
 * What is needed to join an audio or video call channel.
 */
data class VideoCallResponse(
    val app_id: String = "",
    val agora_token: String = "",
    val channel_name: String = "",
    val uid: Int = 0,
    val duration: Int = 0
)
