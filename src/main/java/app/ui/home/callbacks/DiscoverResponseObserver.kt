/*
 * Handles the discover API response for SelectFragment and drives its progress dialog and views.
 * Loading shows the progress dialog through showDialogSafely, and both error and success dismiss
 * it. Success stores profile_state on the home view model and updates the view. It then either
 * clears the no-data and error states or refreshes, depending on whether selectListResponse is
 * set, and finally marks the view model visible.
 */
package app.ui.home.callbacks

import app.ui.home.SelectFragment

import com.brirafen.app.data.model.ApiResponse
import app.billing.showDialogSafely
import app.billing.showOfflinePopup
import com.google.gson.JsonObject
import com.neetho.app.R

class DiscoverResponseObserver(private val fragment: SelectFragment) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (response) {
            is ApiResponse.Error -> {
                // The progress dialog is closed before the isActive check, so it clears even when
                // no popup is shown.
                fragment.customProgressBar.dismiss()
                // Popups are skipped while isActive is false.
                if (fragment.isActive) {
                    if (response.errorResponse.is_backend_error) {
                        val message = response.errorResponse.message
                        if (!message.isNullOrEmpty()) {
                            // Backend errors bring their own text for the user
                            fragment.requireContext().showOfflinePopup(
                                fragment.binding!!.root,
                                message
                            )
                            return
                        }
                    }
                    // Fallback for non-backend errors and for backend errors whose message is null
                    // or empty.
                    fragment.requireContext().showOfflinePopup(
                        fragment.binding!!.root,
                        fragment.resources.getString(R.string.error_message)
                    )
                }
            }
            is ApiResponse.Loading -> {
                val progressBar = fragment.customProgressBar
                val fm = fragment.childFragmentManager
                showDialogSafely(progressBar, fm, "DiscoverProgressDialog")
            }
            is ApiResponse.Success<*> -> {
                fragment.customProgressBar.dismiss()
                val homeViewModel = fragment.homeViewModel
                val data = response.data!!
                // The success payload must be a JsonObject holding profile_state: null data throws
                // at !!, another type fails the cast, and a missing key fails at asString.
                homeViewModel.profileState = (data as JsonObject)["profile_state"].asString
                fragment.updateView()
                // With no list response yet, both the no-data state and the error state are turned
                // off; otherwise the existing list is refreshed.
                if (fragment.homeViewModel.selectListResponse == null) {
                    fragment.showNoData(false)
                    fragment.showErrorState(false)
                } else {
                    fragment.refreshView()
                }
                fragment.homeViewModel.isVisible = true
            }
        }
    }
}
