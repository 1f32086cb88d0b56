/*
 * Applies the result of a subscription-and-notes request to BuySubscriptionFragment. Success
 * stores the data on the home view model and then calls onSubscriptionLoaded, so that method sees
 * the new data. Errors show a message only while the fragment is active, and Loading does nothing.
 */
package app.ui.subscriptions.callbacks

import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment
import com.neetho.app.R
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers

class BuySubscriptionResponseHandler2(private val fragment: BuySubscriptionFragment) :
    Function1<ApiResponse<SubscriptionAndNotesResponse>, Unit> {
    override fun invoke(response: ApiResponse<SubscriptionAndNotesResponse>) {
        when (response) {
            is ApiResponse.Error -> {
                if (!fragment.isActive) return
                // Only a backend error with a non-empty message gets the layout error view; any
                // other error, including a backend error with no message, falls back to the
                // offline popup with the generic error string.
                if (response.errorResponse.is_backend_error && response.errorResponse.message.isNullOrEmpty().not()) {
                    val context = fragment.requireContext()
                    val root = fragment.binding.root
                    AppHelpers.showRelativeLayoutError(root, "binding.root", response, context, root)
                } else
                    showOfflinePopup(fragment.requireContext(), fragment.binding.root, fragment.resources.getString(R.string.error_message))
            }

            is ApiResponse.Loading -> {}
            is ApiResponse.Success -> {
                // A Success with null data throws here.
                fragment.homeViewModel.subscriptionAndNotes = response.data!!
                fragment.onSubscriptionLoaded()
            }
        }
    }
}
