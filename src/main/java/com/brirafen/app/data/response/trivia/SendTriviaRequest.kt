package com.brirafen.app.data.response.trivia

import com.brirafen.app.data.response.home.VideoCallResponse

/**
 * Reply to sending a trivia invite: besides the outcome, the first round that the sender joins
 * while waiting for the partner.
 */
data class SendTriviaRequest(
    val status: Boolean = false,
    val message: String? = null,
    val request_id: String = "",
    val round_number: Int = 0,
    val question_list: List<Question> = emptyList(),
    val agora_details: VideoCallResponse = VideoCallResponse(),
    val help_text: String = ""
)
