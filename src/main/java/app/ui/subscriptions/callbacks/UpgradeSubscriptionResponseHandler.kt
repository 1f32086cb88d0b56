/*
 * Handles the own-info refresh that follows an upgrade. Loading shows the progress bar; Error and
 * Success hide it. On Success the new OwnInfo is pushed into homeViewModel, the cached invites and
 * combined matches are cleared, and isEmpty is set. Then the subscription-and-notes load is
 * started and observed for the fragment's view lifecycle through an UpgradeSubscriptionObserver
 * that wraps the next response observer.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment
import com.brirafen.app.viewmodels.HomeFragmentViewModel

/**
 * Stores the refreshed own info after an upgrade, resets the cached home data
 * and reloads the subscription data.
 */
class UpgradeSubscriptionResponseHandler(
    private val fragment: UpgradeSubscriptionFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (it) {
            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                if (fragment.flagEnabled) {
                    // This handler has no fallback popup. An error without a backend message, or
                    // any error while flagEnabled is false, only hides the progress bar.
                    if (it.errorResponse.is_backend_error && !it.errorResponse.message.isNullOrEmpty()) {
                        val context = fragment.requireContext()
                        val root = fragment.binding!!.root
                        AppHelpers.showConstraintLayoutError(
                            root,
                            "binding.root",
                            it,
                            context,
                            root
                        )
                    }
                }
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success<*> -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // The !! and the cast throw if the data is null or is not an OwnInfo.
                fragment.homeViewModel.updateOwnInfo(it.data!! as OwnInfo)
                // These resets run before the reload is started and observed, so they are already
                // in place when its first result arrives.
                fragment.homeViewModel.invitesResponse = null
                fragment.homeViewModel.combinedMatches = null
                fragment.homeViewModel.isEmpty = true
                (fragment.homeFragmentViewModelFactory.value as HomeFragmentViewModel).loadSubscriptionAndNotes()
                    .observe(fragment.viewLifecycleOwner, UpgradeSubscriptionObserver(UpgradeSubscriptionResponseObserver2(fragment)))
            }

            else -> {}
        }
    }
}
