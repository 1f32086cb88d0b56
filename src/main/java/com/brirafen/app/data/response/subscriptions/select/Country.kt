package com.brirafen.app.data.response.subscriptions.select

/**
 * A country to search in.
 */
data class Country(
    val id: Int = 0,
    val name: String = ""
)
