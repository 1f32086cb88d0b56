package com.brirafen.app.data.response.subscriptions

/**
 * Fixed texts for the plan screens.
 */
data class ConstantText(
    val complete_text: CompleteText = CompleteText()
)
