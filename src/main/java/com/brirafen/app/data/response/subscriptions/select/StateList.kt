package com.brirafen.app.data.response.subscriptions.select

/**
 * The states of a country.
 */
data class StateList(
    val states: List<State> = emptyList()
)
