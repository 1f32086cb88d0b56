package com.brirafen.app.data.response.subscriptions

/**
 * One perk row and the plans that include it.
 */
data class Perks(
    val text: String = "",
    val is_plus: Boolean = false,
    val is_premium: Boolean = false,
    val is_select: Boolean = false,
    val short_text_one: String? = null,
    val short_text_two: String? = null
)
