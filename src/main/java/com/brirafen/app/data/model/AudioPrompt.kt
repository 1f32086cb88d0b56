package com.brirafen.app.data.model

/**
 * The profile's audio prompt: the question answered and the recording's URL.
 */
data class AudioPrompt(
    var question_id: Int = 0,
    var question: String? = null,
    var audio_url: String? = null
)
