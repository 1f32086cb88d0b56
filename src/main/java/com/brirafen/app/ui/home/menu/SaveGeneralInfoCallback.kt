package com.brirafen.app.ui.home.menu

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.edit_profile.SaveProfileResponse
import com.neetho.app.R

/**
 * Handles the save of the general information: the completion flags from the server go onto the
 * saved profile, and the edit screen shows again.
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
                homeViewModel.selfProfile?.let { profile ->
                    if (saved != null) {
                        profile.general_information_filled_completely = saved.general_information_filled_completely
                        profile.work_filled_partially = saved.work_filled_partially
                        profile.percentage_profile_complete = saved.percentage_profile_complete
                        homeViewModel.percentageComplete = saved.percentage_profile_complete
                        homeViewModel.profileCompleteWithoutSelfie = saved.profile_complete_without_selfie
                    }
                }
                fragment.navController.navigateUp()
            }
        }
    }
}
