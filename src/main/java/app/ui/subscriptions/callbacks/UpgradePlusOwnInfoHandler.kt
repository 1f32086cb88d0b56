/*
 * Handles the own-info request for UpgradePlusToPremiumFragment, and the progress bar follows the
 * request state. On success it passes the own info to updateOwnInfo and clears invites and
 * combined matches. It also sets isEmpty and starts the subscription-and-notes load. That load is
 * observed for the view's lifecycle by UpgradePlusToPremiumObserverA wrapping
 * UpgradePlusToPremiumResponseObserver.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment
import app.util.helpers.AppHelpers

class UpgradePlusOwnInfoHandler(private val fragment: UpgradePlusToPremiumFragment) :
    Function1<ApiResponse<OwnInfo>, Unit> {
    override fun invoke(response: ApiResponse<OwnInfo>) {
        when (response) {
            is ApiResponse.Error -> {
                // The spinner is hidden before the active check, so an inactive fragment still
                // loses it.
                fragment.binding.progressBar.visibility = View.GONE
                if (!fragment.isActive) return

                // Only backend errors carrying a non-empty message are shown; every other error
                // leaves no message.
                if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                    val context = fragment.requireContext()
                    val root = fragment.binding.root
                    AppHelpers.showConstraintLayoutError(
                        root,
                        "binding.root",
                        response,
                        context,
                        root
                    )
                }
            }

            is ApiResponse.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding.progressBar.visibility = View.GONE

                // A Success with null data throws here, before any of the resets below run.
                fragment.getHomeViewModel().updateOwnInfo(response.data!!)
                fragment.getHomeViewModel().invitesResponse = null
                fragment.getHomeViewModel().combinedMatches = null
                fragment.getHomeViewModel().isEmpty = true

                // Binding the observer to viewLifecycleOwner stops delivery once the fragment's
                // view is destroyed.
                val subscriptionLiveData = fragment.homeFragmentViewModel.loadSubscriptionAndNotes()
                subscriptionLiveData.observe(
                    fragment.viewLifecycleOwner,
                    UpgradePlusToPremiumObserverA(UpgradePlusToPremiumResponseObserver(fragment))
                )
            }
        }
    }
}
