package com.brirafen.app.data.response.subscriptions.select

/**
 * A relationship status to search for.
 */
data class Statuse(
    val id: Int = 0,
    val name: String = ""
)
