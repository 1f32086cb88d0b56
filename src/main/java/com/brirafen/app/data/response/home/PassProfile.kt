package com.brirafen.app.data.response.home

/**
 * Reply to passing on a profile.
 */
data class PassProfile(
    val status: Boolean = false,
    val message: String? = null
)
