/*
 * Drives the upgrade screen's progress bar from the state of an API call. Errors show a popup only
 * on the first visit and only when the backend supplies a non-empty message. On success it stores
 * OwnInfo in the home view model and clears the cached invites and matches. It then observes
 * loadSubscriptionAndNotes with UpgradePlusToSelectResponseObserver for the view's lifetime.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment

class UpgradePlusResponseObserver(val fragment: UpgradePlusToSelectFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as ApiResponse<*>
        when (response) {
            is ApiResponse.Error -> {
                fragment.binding.progressBar.visibility = View.GONE
                if(fragment.firstVisit){
                    if (response.errorResponse.is_backend_error) {
                        val message = response.errorResponse.message
                        // There is no generic fallback popup here: a non-backend error, or an
                        // empty message, only hides the progress bar.
                        if (!message.isNullOrEmpty()) fragment.requireContext().showOfflinePopup(
                            fragment.binding.root,
                            message
                        )
                    }
                }


            }

            is ApiResponse.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding.progressBar.visibility = View.GONE
                // The payload must be a non-null OwnInfo, or the cast or !! throws.
                fragment.homeViewModel.updateOwnInfo(response.data!! as OwnInfo) // Update ViewModel with ownInfo
                fragment.homeViewModel.invitesResponse = null
                fragment.homeViewModel.combinedMatches = null
                fragment.homeViewModel.isEmpty = true
                fragment.homeFragmentViewModel.value.loadSubscriptionAndNotes()
                    .observe(
                        fragment.viewLifecycleOwner, UpgradePlusToSelectResponseObserver(
                            fragment
                        )
                    )

            }

        }
    }
}
