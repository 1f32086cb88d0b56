package com.brirafen.app.data.response.quabeLio

import com.brirafen.app.data.model.Image

/**
 * Photos under review and what the user must do about them; also sent back as a body.
 */
data class InappropriateImageResponse(
    val images: List<Image> = emptyList(),
    val status: Boolean = false,
    val message: String? = null,
    val profile_state: String? = null,
    val self_verification_required: Boolean = false,
    var selfie_url: String? = null
)
