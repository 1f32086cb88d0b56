package com.brirafen.app.data.response.discover

/**
 * A reason offered when reporting a profile.
 */
data class ReportOption(
    val id: Int = 0,
    val name: String = ""
)
