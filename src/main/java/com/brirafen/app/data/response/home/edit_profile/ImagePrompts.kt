package com.brirafen.app.data.response.home.edit_profile

/**
 * A prompt that can be attached to a photo.
 */
data class ImagePrompts(
    val id: Int? = null,
    val name: String = ""
)
