/*
 * Reacts to each subscription-and-notes emission on the extra-notes purchase screen. Errors are
 * reported only while the fragment's flagEnabled is true. A successful result is written into the
 * shared home view model before the fragment is asked to proceed to payment. No state touches a
 * progress bar.
 */
package app.ui.subscriptions.callbacks

import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment
import app.util.helpers.AppHelpers
import com.neetho.app.R

/**
 * Handles subscription-and-notes responses in [BuyExtraNotesFragment]:
 * on success stores the response and proceeds to payment via
 * [BuyExtraNotesFragment.proceedToPayment]. Errors surface as a
 * backend popup or a generic error message. Loading is ignored.
 */
internal class BuyExtraNotesResponseHandler2(
    private val fragment: BuyExtraNotesFragment
) : (ApiResponse<SubscriptionAndNotesResponse>) -> Unit {

    override fun invoke(state: ApiResponse<SubscriptionAndNotesResponse>) {
        when (state) {
            is ApiResponse.Error -> {
                // While flagEnabled is false, errors are dropped silently.
                if (fragment.flagEnabled) {
                    // A backend error with a non-empty message gets the inline error. Any other
                    // error, including a backend one with a null or empty message, gets the
                    // generic offline popup.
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
            }

            is ApiResponse.Success -> {
                // A Success must carry non-null data. Null throws NullPointerException here, and
                // proceedToPayment is then never called.
                fragment.homeViewModel.subscriptionAndNotes = state.data!!
                fragment.proceedToPayment()
            }
        }
    }
}
