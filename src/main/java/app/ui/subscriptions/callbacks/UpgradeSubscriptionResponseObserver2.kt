/*
 * Chooses where a successful subscription-and-notes response leads, based on its previous payment
 * gateway. The response is stored in the shared home view model first, and the gateway check reads
 * it back from there. Errors always hide the spinner and show a popup only while flagEnabled is
 * true.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment
import app.util.helpers.AppHelpers
import com.neetho.app.R

/**
 * Handles subscription-and-notes responses in [UpgradeSubscriptionFragment].
 * On success it proceeds to payment when the previous payment gateway was
 * cashfree; otherwise it pops the back stack and opens the upgrade screen.
 */
internal class UpgradeSubscriptionResponseObserver2(
    private val fragment: UpgradeSubscriptionFragment
) : (ApiResponse<SubscriptionAndNotesResponse>) -> Unit {

    override fun invoke(state: ApiResponse<SubscriptionAndNotesResponse>) {
        when (state) {
            is ApiResponse.Error -> {
                fragment.binding.progressBar.visibility = View.GONE
                // Backend errors with a non-empty message show inline. All other errors show the
                // generic offline popup.
                if (fragment.flagEnabled) {
                    if (state.errorResponse.is_backend_error && !state.errorResponse.message.isNullOrEmpty()) {
                        AppHelpers.showConstraintLayoutError(
                            fragment.binding.root, "binding.root", state, fragment.requireContext(), fragment.binding.root
                        )
                    } else {
                        showOfflinePopup(
                            fragment.requireContext(), fragment.binding.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }

            is ApiResponse.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.homeViewModel.subscriptionAndNotes = state.data
                // The null-checked read sends a null response to the else branch, since null never
                // equals the string.
                if (fragment.homeViewModel.subscriptionAndNotes?.previous_payment_gateway == "cashfree") {
                    // proceedToPayment runs before onCompleted, and onCompleted is skipped when
                    // paymentHelper is null.
                    fragment.proceedToPayment()
                    fragment.homeViewModel.paymentHelper?.onCompleted()
                } else {
                    // Pops this destination first, then navigates to upgrade_subscription with
                    // isFromSelectButtonClick set to true and null as the last argument.
                    fragment.navController.navigateUp()
                    AppHelpers.navigateWithBooleanArg(
                        "isFromSelectButtonClick",
                        true,
                        fragment.navController,
                        R.id.upgrade_subscription,
                        null
                    )
                }
            }
        }
    }
}
