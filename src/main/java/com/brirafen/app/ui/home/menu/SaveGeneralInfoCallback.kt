package com.brirafen.app.ui.home.menu

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.edit_profile.SaveProfileResponse
import com.neetho.app.R

/**
 * Handles the save of the general information: the completion flags from the server are kept, the
 * held profile is dropped so the edit screen loads the saved one again, and the edit screen shows.
 */
class SaveGeneralInfoCallback(private val fragment: GeneralInfoFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (val response = value as ApiResponse<*>) {
            is ApiResponse.Loading -> binding.progressBar.visibility = View.VISIBLE
            is ApiResponse.Error -> {
                binding.progressBar.visibility = View.GONE
                if (fragment.isActive) {
                    val error = response.errorResponse
                    showOfflinePopup(
                        fragment.requireContext(),
                        binding.root,
                        if (error.is_backend_error && !error.message.isNullOrEmpty()) error.message
                        else fragment.resources.getString(R.string.error_message)
                    )
                }
            }
            is ApiResponse.Success<*> -> {
                binding.progressBar.visibility = View.GONE
                val saved = response.data as SaveProfileResponse?
                val homeViewModel = fragment.homeViewModel
                if (saved != null) {
                    homeViewModel.percentageComplete = saved.percentage_profile_complete
                    homeViewModel.profileCompleteWithoutSelfie = saved.profile_complete_without_selfie
                }
                // The reply holds only these flags, not the About summary (general_info_full) the
                // server builds from the saved fields: with no held profile, the edit screen
                // loads the saved one, as it does on its first opening.
                homeViewModel.selfProfile = null
                homeViewModel.selfProfileAlt = null
                fragment.navController.navigateUp()
            }
        }
    }
}
