package com.brirafen.app.data.response.subscriptions.select

/**
 * A state of a country.
 */
data class State(
    val id: Int = 0,
    val name: String = ""
)
