/*
 * Updates the upgrade screen from the subscription-and-notes API state. Loading hides the message,
 * purchase button and disclaimer and shows progress. Errors hide progress and, on the first visit
 * only, show the backend message or a generic one. Success stores the response, then refreshes the
 * subscription views and the plan options.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment
import com.neetho.app.R

class UpgradePlusStateObserver(val fragment: UpgradePlusToSelectFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as ApiResponse<*>
        // This is done before the when block, so progress is hidden on every error, even when
        // firstVisit is false.
        if (response is ApiResponse.Error) fragment.binding.progressBar.visibility = View.GONE
        when (response) {
            is ApiResponse.Error -> if (fragment.firstVisit) {
                if (response.errorResponse.is_backend_error) {
                    val message = response.errorResponse.message
                    if (!message.isNullOrEmpty()) {
                        fragment.requireContext().showOfflinePopup(fragment.binding.root,message)
                        // The return skips the generic popup, so at most one popup is shown.
                        return
                    }
                }
                fragment.requireContext().showOfflinePopup(fragment.binding.root,fragment.resources.getString(R.string.error_message))
            }


            is ApiResponse.Loading -> {
                fragment.binding.messageLayout.visibility = View.GONE
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.buySubscription.visibility = View.GONE
                fragment.binding.disclaimerText.visibility = View.GONE
            }

            is ApiResponse.Success -> {
                // The response is stored before updateSubscriptionViews and updatePlanOptions run.
                // A null payload is stored as null.
                fragment.homeViewModel.subscriptionAndNotes = response.data as SubscriptionAndNotesResponse?
                fragment.updateSubscriptionViews()
                fragment.updatePlanOptions()
            }
        }
    }
}
