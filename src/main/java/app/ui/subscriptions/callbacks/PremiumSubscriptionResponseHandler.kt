/*
 * Consumes the subscription-and-notes response for PremiumSubscriptionFragment, storing successful
 * data on the home view model and then calling observeViewModel. Errors are shown only while the
 * fragment is active, through the offline popup or a ConstraintLayout error view.
 */
package app.ui.subscriptions.callbacks

import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment
import com.neetho.app.R

internal class PremiumSubscriptionResponseHandler(
    private val fragment: PremiumSubscriptionFragment
) : (ApiResponse<SubscriptionAndNotesResponse>) -> Unit {

    override fun invoke(response: ApiResponse<SubscriptionAndNotesResponse>) {
        when (response) {
            is ApiResponse.Loading -> {
            }
            is ApiResponse.Success -> {
                // Stored first so the value is in place when observeViewModel runs; a null payload
                // is stored as it is.
                fragment.homeViewModel.subscriptionAndNotes = response.data
                fragment.observeViewModel()
            }
            is ApiResponse.Error -> {
                if (fragment.isActive) {
                    if (!response.errorResponse.is_backend_error || response.errorResponse.message.isNullOrEmpty()) {
                        showOfflinePopup(fragment.requireContext(), fragment.binding!!.root, fragment.resources.getString(R.string.error_message))
                    } else {
                        AppHelpers.showConstraintLayoutError(fragment.binding!!.root, "binding.root", response, fragment.requireContext(), fragment.binding!!.root)
                    }
                }
            }
        }
    }
}
