package com.brirafen.app.data.response.home.edit_profile

/**
 * Reply to saving the own profile.
 */
data class SaveProfileResponse(
    val percentage_profile_complete: Int? = null,
    val profile_complete_without_selfie: Int? = null,
    val can_edit_date_of_birth: Boolean = false,
    val general_information_filled_completely: Boolean = false,
    val work_filled_partially: Boolean = false
)
