/*
 * Applies the subscription-and-notes result to UpgradePlusToPremiumFragment. Loading hides the
 * message, buy button and disclaimer and shows the progress bar. Error hides the bar and, if the
 * fragment is active, shows either the backend message or an offline popup. Success stores the
 * data on the home view model before observeViewModel and onSubscriptionLoaded run, so both read
 * the new value.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment
import com.neetho.app.R
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers

class UpgradePlusSubscriptionResponseHandler(private val fragment: UpgradePlusToPremiumFragment) :
    Function1<ApiResponse<SubscriptionAndNotesResponse>, Unit> {
    override fun invoke(response: ApiResponse<SubscriptionAndNotesResponse>) {
        when (response) {
            is ApiResponse.Error -> {
                // The bar is hidden before the active check, so it clears even when no message
                // follows.
                fragment.binding.progressBar.visibility = View.GONE
                if (!fragment.isActive) return
                // A backend error without a message falls through to the offline popup, just like
                // any non-backend error.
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
                } else
                    showOfflinePopup(
                        fragment.requireContext(),
                        fragment.binding.root,
                        fragment.resources.getString(R.string.error_message)
                    )
            }

            is ApiResponse.Loading -> {
                // These views stay hidden until the loaded subscription data is applied.
                fragment.binding.messageLayout.visibility = View.GONE
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.buySubscription.visibility = View.GONE
                fragment.binding.disclaimerText.visibility = View.GONE
            }

            is ApiResponse.Success -> {
                // The data is stored as received, with no null assertion, so a null payload is
                // stored as null.
                fragment.getHomeViewModel().subscriptionAndNotes = response.data
                fragment.observeViewModel()
                fragment.onSubscriptionLoaded()
            }
        }
    }
}
