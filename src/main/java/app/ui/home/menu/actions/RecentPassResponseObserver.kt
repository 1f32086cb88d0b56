/*
 * Reacts to each state of a recent pass request. Loading shows the progress bar. On error, and
 * only while showErrorMessages is set, the bar is hidden and either the backend message or a
 * generic offline popup is shown. Success reads "profile_state" from the JSON payload into the
 * view model, marks the profile visible, and refreshes the recent pass views.
 */
package app.ui.home.menu.actions

import android.view.View
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.menu.RecentPassFragment
import com.neetho.app.R

class RecentPassResponseObserver(
    val recentPassFragment: RecentPassFragment
) : (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Error -> {
                // The bar is hidden inside this check, so with the flag off an error leaves it
                // visible.
                if (recentPassFragment.showErrorMessages) {
                    recentPassFragment.binding.progressBar.visibility = View.GONE
                    if (response.errorResponse.is_backend_error &&
                        !response.errorResponse.message.isNullOrEmpty()
                    ) {
                        val context = recentPassFragment.requireContext()
                        val root = recentPassFragment.binding.root
                        // This uses the ConstraintLayout variant of the error helper, matching
                        // this screen's root.
                        AppHelpers.showConstraintLayoutError(root, "binding.root", response, context, root)
                    } else {
                        showOfflinePopup(
                            recentPassFragment.requireContext(),
                            recentPassFragment.binding.root,
                            recentPassFragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }
            is ApiResponse.Loading -> {
                recentPassFragment.binding.progressBar.visibility = View.VISIBLE
            }
            is ApiResponse.Success -> {
                recentPassFragment.binding.progressBar.visibility = View.GONE
                // The payload must be a Gson JsonObject with a "profile_state" string. If the key
                // is missing, get returns null and asString throws.
                val data = response.data!! as com.google.gson.JsonObject
                recentPassFragment.homeViewModel.profileState = data.get("profile_state").asString
                recentPassFragment.homeViewModel.isVisible = true
                // This runs after both view model fields are set, so the refresh reads the new
                // state.
                recentPassFragment.updateRecentPassViews()
            }
        }
    }
}
