/*
 * Handles each state of a Plus subscription request for PlusSubscriptionFragment. Loading shows
 * the progress bar. Success marks a purchase as in progress, hides the bar and passes the fragment
 * to the companion's onPurchaseCompleted. Error hides the bar and may show a popup.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment
import com.neetho.app.R

class PlusSubscriptionResponseHandler2(
    private val fragment: PlusSubscriptionFragment
) : (ApiResponse<Any?>) -> Unit {

    override fun invoke(response: ApiResponse<Any?>) {
        when (response) {
            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                // The flag is set before onPurchaseCompleted runs, so that call already sees it as
                // true.
                fragment.purchaseInProgress = true
                fragment.binding!!.progressBar.visibility = View.GONE
                PlusSubscriptionFragment.onPurchaseCompleted(fragment)
            }

            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // When initialized is false, an error only hides the bar; otherwise the backend
                // message is used if it is flagged and non-empty, else error_message.
                if (fragment.initialized) {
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
        }
    }
}
