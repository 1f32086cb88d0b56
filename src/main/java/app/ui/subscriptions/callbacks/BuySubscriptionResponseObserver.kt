/*
 * Drives the buy-subscription screen from the states of one request: Loading shows the progress
 * bar, Error hides it and may show a backend message, and Success hides it, updates the user's
 * info and leaves the screen. Every branch dereferences fragment.binding, so it must be non-null
 * whenever a state arrives.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment

class BuySubscriptionResponseObserver(private val fragment: BuySubscriptionFragment) : (ApiResponse<Any?>) -> Unit {
    override fun invoke(response: ApiResponse<Any?>) {
        when (response) {
            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // The spinner is hidden before this check, so loading stops even when the fragment
                // is inactive and no error is shown.
                if (!fragment.isActive) return
                if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                    AppHelpers.showRelativeLayoutError(
                        fragment.binding!!.rootView, "binding.root", response, fragment.requireContext(), fragment.binding!!.rootView
                    )
                } else
                    return
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // The success payload is cast to OwnInfo, so any other type throws a
                // ClassCastException.
                fragment.homeViewModel.updateOwnInfo(response.data as OwnInfo)
                // The cached invites and combined matches are cleared and isEmpty is set before
                // navigateUp, so they are already reset when the previous screen resumes.
                fragment.homeViewModel.invitesResponse = null;
                fragment.homeViewModel.combinedMatches = null;
                fragment.homeViewModel.isEmpty = true
                fragment.navController.navigateUp()
            }
        }
    }
}
