package com.brirafen.app.data.response.home

/**
 * One safety tip: title, type (personal, financial, ...) and text.
 */
data class SafetyTip(
    val title: String = "",
    val type: String = "",
    val message: String = ""
)
