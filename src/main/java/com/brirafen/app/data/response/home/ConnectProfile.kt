package com.brirafen.app.data.response.home

/**
 * Reply to a like or invite sent to a profile.
 */
data class ConnectProfile(
    val status: Boolean = false,
    val message: String? = null
)
