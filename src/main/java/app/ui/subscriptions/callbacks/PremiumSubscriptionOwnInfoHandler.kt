/*
 * Handles the own-info request for PremiumSubscriptionFragment and starts the next load. Loading
 * shows the progress bar, and Error or Success hides it. On success the own info is stored and the
 * invites, combined matches and empty flag on the home view model are reset. The
 * subscription-and-notes request then starts, and its results pass through PremiumObserver
 * wrapping PremiumSubscriptionDetailsObserver.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment
import app.util.helpers.AppHelpers

class PremiumSubscriptionOwnInfoHandler(private val fragment: PremiumSubscriptionFragment) :
    Function1<ApiResponse<OwnInfo>, Unit> {
    override fun invoke(response: ApiResponse<OwnInfo>) {
        when (response) {
            is ApiResponse.Error -> {
                // A message is shown only while active and only for a backend error with a
                // message; other errors show nothing here.
                if (fragment.isActive) {
                    if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                        val context = fragment.requireContext()
                        val root = fragment.binding!!.root
                        AppHelpers.showConstraintLayoutError(
                            root,
                            "binding.root",
                            response,
                            context,
                            root
                        )
                    }
                }
                // This runs outside the active check, so the spinner is hidden after every error,
                // shown or silent.
                fragment.binding!!.progressBar.visibility = View.GONE
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // A Success with null data throws here.
                fragment.homeViewModel.ownInfo = response.data!!
                fragment.homeViewModel.invitesResponse = null
                fragment.homeViewModel.combinedMatches = null
                fragment.homeViewModel.isEmpty = true

                // The observer is tied to viewLifecycleOwner, so results are delivered only while
                // the fragment's view is alive.
                val subscriptionLiveData = fragment.homeFragmentViewModel.loadSubscriptionAndNotes()
                subscriptionLiveData.observe(
                    fragment.viewLifecycleOwner,
                    PremiumObserver(PremiumSubscriptionDetailsObserver(fragment))
                )
            }
        }
    }
}
