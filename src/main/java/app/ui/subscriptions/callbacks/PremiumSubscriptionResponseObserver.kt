/*
 * Handles the premium purchase request: Loading shows the progress bar, and Error hides it and,
 * only while the fragment is active, shows the backend message or a generic offline popup. Success
 * hides the bar, clears the view model's error message and asks the fragment to log the purchase
 * event; the response data itself is not read.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment
import com.neetho.app.R

class PremiumSubscriptionResponseObserver(private val fragment: PremiumSubscriptionFragment) : (ApiResponse<Any?>) -> Unit {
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
                        fragment.requireContext(), fragment.binding!!.rootView, fragment.resources.getString(R.string.error_message)
                    )
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // postValue delivers the null to errorMessage observers later on the main thread,
                // not during this call.
                fragment.homeViewModel.errorMessage.postValue(null)
                // Logging runs only on Success, so failed or pending requests never record a
                // purchase.
                fragment.logPurchaseEvent()
            }
        }
    }
}
