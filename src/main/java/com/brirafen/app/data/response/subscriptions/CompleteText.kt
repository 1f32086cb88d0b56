package com.brirafen.app.data.response.subscriptions

/**
 * The perks comparison shown under the plans.
 */
data class CompleteText(
    val text: List<Perks> = emptyList()
)
