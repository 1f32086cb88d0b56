/*
 * Reacts to each state of an API call on the select-subscription screen by toggling the progress
 * bar and showing offline popups. On success it stores the returned own-info in the home view
 * model and resets its cached invites, matches and empty flag. It then starts
 * loadSubscriptionAndNotes and observes it with SelectSubscriptionResponseObserver for the view's
 * lifetime. Every branch needs a non-null binding.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment
import com.neetho.app.R

class SelectSubscriptionResponseObserver2(val fragment: SelectSubscriptionFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as ApiResponse<*>
        when (response) {
            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // Error popups appear only while firstVisit is true; later errors just hide the
                // progress bar.
                if(fragment.firstVisit){
                    if (response.errorResponse.is_backend_error) {
                        val message = response.errorResponse.message
                        if (!message.isNullOrEmpty()){
                            fragment.requireContext().showOfflinePopup(
                                fragment.binding!!.root,
                                message
                            )
                            // Returning here keeps the generic error popup below from showing as a
                            // second popup.
                            return
                        }
                    }

                    fragment.requireContext().showOfflinePopup(
                        fragment.binding!!.root,
                        fragment.resources.getString(R.string.error_message)
                    )
                }

            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // The success payload must be a non-null OwnInfo; otherwise the cast or !! throws.
                fragment.homeViewModel.updateOwnInfo(response.data!! as OwnInfo) // Update ViewModel with ownInfo
                fragment.homeViewModel.invitesResponse = null
                fragment.homeViewModel.combinedMatches = null
                fragment.homeViewModel.isEmpty = true
                fragment.homeFragmentViewModel.loadSubscriptionAndNotes()
                    .observe(
                        fragment.viewLifecycleOwner, SelectSubscriptionResponseObserver(
                            fragment
                        )
                    )

            }

        }
    }
}
