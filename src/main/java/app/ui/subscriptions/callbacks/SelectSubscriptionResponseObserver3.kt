/*
 * Updates the subscription selection fragment as a purchase call moves through its loading,
 * success and error states. The progress bar is shown on Loading and hidden on both other states,
 * and Success then calls onPurchaseSuccess. On Error a popup appears only when firstVisit is true,
 * using a non-empty backend message when one exists and the generic error string otherwise.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment
import com.neetho.app.R
import app.billing.showOfflinePopup

class SelectSubscriptionResponseObserver3(
    private val selectSubscriptionFragment: SelectSubscriptionFragment
) : (ApiResponse<Any>) -> Unit {

    override fun invoke(response: ApiResponse<Any>) {

        when (response) {
            is ApiResponse.Success -> {
                selectSubscriptionFragment.binding!!.progressBar.visibility = View.GONE
                selectSubscriptionFragment.onPurchaseSuccess()
            }
            is ApiResponse.Error -> {
                selectSubscriptionFragment.binding!!.progressBar.visibility = View.GONE
                if (selectSubscriptionFragment.firstVisit) {
                    if (response.errorResponse.is_backend_error) {
                        val message = response.errorResponse.message
                        if (!message.isNullOrEmpty()) {
                            showOfflinePopup(selectSubscriptionFragment.requireContext(), selectSubscriptionFragment.binding!!.root, message)
                            // Returning here keeps the generic popup below from also appearing
                            // over the backend message.
                            return
                        }
                    }
                    showOfflinePopup(selectSubscriptionFragment.requireContext(), selectSubscriptionFragment.binding!!.root, selectSubscriptionFragment.resources.getString(R.string.error_message))
                }
            }
            is ApiResponse.Loading -> {
                selectSubscriptionFragment.binding!!.progressBar.visibility = View.VISIBLE
            }
        }
    }
}
