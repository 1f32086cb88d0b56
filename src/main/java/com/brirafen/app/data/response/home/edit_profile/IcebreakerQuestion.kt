package com.brirafen.app.data.response.home.edit_profile

/**
 * A written prompt question the user can answer.
 */
data class IcebreakerQuestion(
    val question_id: Int = 0,
    val question: String = "",
    val hint: String? = null
)
