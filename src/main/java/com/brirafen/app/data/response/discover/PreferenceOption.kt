package com.brirafen.app.data.response.discover

/**
 * One option of a match preference and whether the user has it selected.
 */
data class PreferenceOption(
    val id: Int = 0,
    val name: String = "",
    var is_selected: Boolean = false
)
