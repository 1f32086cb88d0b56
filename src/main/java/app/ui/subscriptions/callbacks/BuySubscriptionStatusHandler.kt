/*
 * Handles the payment-status check for BuySubscriptionFragment. Loading shows the progress bar,
 * and Success hides it and calls onPaymentSuccess without reading the payload. Error hides the bar
 * and, while the fragment is active, shows either the offline popup or the backend message in a
 * RelativeLayout error view.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment
import com.neetho.app.R

internal class BuySubscriptionStatusHandler(
    private val fragment: BuySubscriptionFragment
) : (ApiResponse<*>) -> Unit {

    /**
     * The star projection lets the handler accept a response of any payload type, since only its
     * state is used.
     */
    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }
            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                fragment.onPaymentSuccess()
            }
            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                if (fragment.isActive) {
                    if (!response.errorResponse.is_backend_error || response.errorResponse.message.isNullOrEmpty()) {
                        showOfflinePopup(fragment.requireContext(), fragment.binding!!.root, fragment.resources.getString(R.string.error_message))
                    } else {
                        AppHelpers.showRelativeLayoutError(fragment.binding!!.root, "binding.root", response, fragment.requireContext(), fragment.binding!!.root)
                    }
                }
            }
        }
    }
}
