/*
 * Handles the response of a Plus-to-Premium upgrade request. Loading and Error follow the same
 * pattern as the other subscription screens, with errors shown only while the fragment is active.
 * On Success the returned SubscriptionAndNotesResponse is stored on the home view model, and its
 * previous_payment_gateway picks the next step: the Cashfree route starts in this fragment, while
 * every other case sends the user to the buy-subscription screen.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment
import com.neetho.app.R

class UpgradePlusToPremiumResponseObserver(private val fragment: UpgradePlusToPremiumFragment) :
    (ApiResponse<Any?>) -> Unit {
    override fun invoke(response: ApiResponse<Any?>) {
        when (response) {
            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                if (!fragment.isActive) return
                if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                    AppHelpers.showConstraintLayoutError(
                        fragment.binding!!.rootView, "binding.root", response, fragment.requireContext(), fragment.binding!!.rootView
                    )
                } else
                    showOfflinePopup(
                        fragment.requireContext(),
                        fragment.binding!!.rootView,
                        fragment.resources.getString(R.string.error_message)
                    )
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // A null payload is stored as null and sends the flow to the else branch below.
                fragment.getHomeViewModel().subscriptionAndNotes = response.data as SubscriptionAndNotesResponse?
                if((fragment.getHomeViewModel().subscriptionAndNotes?.previous_payment_gateway=="cashfree")) {
                    fragment.launchCashfree()
                    fragment.getHomeViewModel().paymentHelper?.onSeek(1)

                }
                else {
                    // This screen is popped first, so buy_subscription opens from the previous
                    // destination instead of on top of the upgrade screen.
                    fragment.navController.navigateUp()
                    // The int argument "position" = 1 is passed to buy_subscription with no nav
                    // options.
                    AppHelpers.navigateWithIntArg(
                        "position", 1, fragment.navController, R.id.buy_subscription, null
                    )
                }
            }
        }
    }
}
