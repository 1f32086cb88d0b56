/*
 * Observes a subscription-and-notes request for MenuFragment and calls openBuySubscription(mode)
 * for every response state. Success stores the data in the home view model first. Error shows a
 * message only while canNavigate is true, a flag that ProgressFlagObserver sets.
 */
package app.ui.home.callbacks

import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.neetho.app.R

class SubscriptionObserver(private val fragment: MenuFragment, private val mode:Int) : (ApiResponse<*>) -> Unit {

    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Error -> {
                if (fragment.canNavigate) {
                    val errorResponse = response.errorResponse
                    val backendMessage = errorResponse.message

                    // A backend error with a non-empty message goes to showRelativeLayoutError;
                    // otherwise the offline popup shows the generic string.
                    if (errorResponse.is_backend_error && !backendMessage.isNullOrEmpty()) {
                        AppHelpers.showRelativeLayoutError(
                            fragment.binding.root,
                            "binding.root",
                            response,
                            fragment.requireContext(),
                            fragment.binding.root
                        )
                    } else {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
                // This call runs even after an error, including when canNavigate suppressed the
                // message.
                fragment.openBuySubscription(mode)
            }
            is ApiResponse.Loading -> {
                fragment.openBuySubscription(mode)
            }
            is ApiResponse.Success<*> -> {
                // The data is stored before openBuySubscription runs, and the !! throws if the
                // data is null.
                val result = response as ApiResponse.Success<SubscriptionAndNotesResponse>?
                fragment.homeViewModel.subscriptionAndNotes = result!!.data!!
                fragment.openBuySubscription(mode)
            }
        }

    }
}
