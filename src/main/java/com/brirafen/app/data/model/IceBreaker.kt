package com.brirafen.app.data.model

/**
 * A written prompt on the profile: the question and the user's answer.
 */
data class IceBreaker(
    var question_id: Int = 0,
    var question: String? = null,
    var answer: String? = null,
    var answer_id: Int = 0
)
