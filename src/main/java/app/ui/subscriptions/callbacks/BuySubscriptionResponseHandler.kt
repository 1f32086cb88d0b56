/*
 * Handles each state of a subscription purchase request for BuySubscriptionFragment. It implements
 * the function type, so it can be passed anywhere a callback taking the response is expected.
 * Loading shows the fragment's progress bar, and Success and Error both hide it. Success then
 * clears the fragment's purchase result and calls onPaymentSuccess, while Error may show an
 * offline popup.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment
import com.neetho.app.R

class BuySubscriptionResponseHandler(
        private val fragment: BuySubscriptionFragment
) : (ApiResponse<Any?>) -> Unit {

    /**
     * Every branch dereferences fragment.binding with !!, so a response that arrives while the
     * view binding is null throws NullPointerException.
     */
    override fun invoke(response: ApiResponse<Any?>) {
        when (response) {
            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // Setting LiveData.value directly must happen on the main thread; the held
                // purchase result is reset to null before onPaymentSuccess runs.
                fragment.buyViewModel.purchaseLiveData.value = null
                fragment.onPaymentSuccess()
            }

            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // When isActive is false, an error only hides the progress bar. The backend message
                // is used only when it is flagged as a backend error and non-empty.
                if (fragment.isActive) {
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
