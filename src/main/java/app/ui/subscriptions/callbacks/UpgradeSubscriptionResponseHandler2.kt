package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment
import com.neetho.app.R

class UpgradeSubscriptionResponseHandler2(
    private val fragment: UpgradeSubscriptionFragment
) : (ApiResponse<SubscriptionAndNotesResponse>) -> Unit {

    override fun invoke(response: ApiResponse<SubscriptionAndNotesResponse>) {
        when (response) {

            is ApiResponse.Success -> {
                // The response is stored in the view model before bindData() and setupPlans() run,
                // in that order.
                fragment.homeViewModel.subscriptionAndNotes = response.data
                fragment.bindData()
                fragment.setupPlans()
            }

            is ApiResponse.Error -> {
                // The progress bar is hidden. The message, buy button and disclaimer stay hidden,
                // since there are no plans to buy. A popup appears only when flagEnabled is true.
                fragment.binding.progressBar.visibility = View.GONE
                if (fragment.flagEnabled) {
                    if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding!!.root,
                            response.errorResponse.message!!
                        )
                    } else {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding!!.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }

            is ApiResponse.Loading -> {
                // Loading hides the message, buy button and disclaimer. Success restores them
                // through bindData(); Error leaves them hidden.
                fragment.binding!!.apply {
                    messageLayout.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    buySubscription.visibility = View.GONE
                    disclaimerText.visibility = View.GONE
                }
            }
        }
    }
}
