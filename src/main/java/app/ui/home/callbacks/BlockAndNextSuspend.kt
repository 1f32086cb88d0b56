/*
 * The block request's flow is turned into LiveData and observed with viewLifecycleOwner, so
 * updates stop once the fragment's view is destroyed. Loading shows the progress bar. Errors hide
 * it and show something only when showErrors is set. Success hides the bar, prunes the cached home
 * data and navigates up.
 */
package app.ui.home.callbacks

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ChatFragment
import app.util.helpers.AppHelpers
import app.billing.showOfflinePopup
import com.neetho.app.R

// Reports and blocks the profile, then drops the user from the linked users and conversations.
internal suspend fun ChatFragment.blockAndNextSuspend(params: java.util.HashMap<String, String>, refId: String) {
    chatViewModel.repository.reportBlockProfile(params).asLiveData().observe(viewLifecycleOwner, Observer {
            response ->
        when (response) {
            is ApiResponse.Loading -> {
                binding!!.progressBar.setVisibility(View.VISIBLE)
            }
            is ApiResponse.Error -> {
                binding!!.progressBar.setVisibility(View.GONE)
                if (showErrors) {
                    // A backend error with a non-empty message goes to showConstraintLayoutError
                    // with the whole response. A backend error without a message, and any
                    // non-backend error, fall back to the offline popup with the generic
                    // error_message string.
                    when {
                        response.errorResponse.is_backend_error -> {
                            if (!response.errorResponse.message.isNullOrEmpty()) {
                                AppHelpers.showConstraintLayoutError(
                                    binding!!.root,
                                    "binding.root",
                                    response,
                                    requireContext(),
                                    binding!!.root
                                )
                            } else {
                                showOfflinePopup(
                                    requireContext(),
                                    binding!!.root,
                                    resources.getString(R.string.error_message)
                                )
                            }
                        }
                        else -> {
                            showOfflinePopup(
                                requireContext(),
                                binding!!.root,
                                resources.getString(R.string.error_message)
                            )
                        }
                    }
                }
            }
            is ApiResponse.Success -> {
                binding!!.progressBar.setVisibility(View.GONE)
                // Each section is replaced by a new filtered mutable list rather than edited in
                // place. A null combinedMatches or a null section is skipped. Example: users with
                // ref ids a, b and c, with refId b, leave a and c.
                if (homeViewModel.combinedMatches?.active_linked_users != null) {
                    homeViewModel.combinedMatches?.active_linked_users!!.users =
                        homeViewModel.combinedMatches?.active_linked_users!!.users.filter {
                            refId != it.ref_id
                        }.toMutableList()
                }
                if (homeViewModel.combinedMatches?.conversations != null) {
                    homeViewModel.combinedMatches?.conversations!!.messages =
                        homeViewModel.combinedMatches?.conversations!!.messages.filter {
                            refId != it.ref_id
                        }.toMutableList()
                }
                // The screen is left only on success. After an error the user stays here, and the
                // cached lists are untouched.
                navController.navigateUp()
            }
        }
    })
}
