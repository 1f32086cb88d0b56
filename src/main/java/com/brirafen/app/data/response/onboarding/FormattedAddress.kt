package com.brirafen.app.data.response.onboarding

/**
 * The address found for a location.
 */
data class FormattedAddress(
    val formatted_address: String? = null,
    val refresh_profile_list: Boolean = false
)
