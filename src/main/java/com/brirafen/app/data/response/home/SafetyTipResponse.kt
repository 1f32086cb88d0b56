package com.brirafen.app.data.response.home

/**
 * The safety tips.
 */
data class SafetyTipResponse(
    val tips: List<SafetyTip> = emptyList()
)
