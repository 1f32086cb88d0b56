package com.brirafen.app.data.response.trivia

import com.brirafen.app.data.response.home.VideoCallResponse

/**
 * Reply to accepting a trivia invite or starting a round: the round, its questions and the call channel.
 */
data class AcceptTriviaRequest(
    val status: Boolean = false,
    val round_number: Int = 0,
    val question_list: List<Question> = emptyList(),
    val agora_details: VideoCallResponse = VideoCallResponse(),
    val request_id: String = "",
    val help_text: String = ""
)
