package com.brirafen.app.data.response.discover

/**
 * Where a profile is, as shown on its card.
 */
data class ProfileLocation(
    val summary: String? = null
)
