/*
 * Reacts to each state of a request made from PremiumSubscriptionFragment. The progress bar shows
 * while loading and hides on any result, and success hands over to the fragment's
 * logPurchaseEvent. An error shows an offline popup only while the fragment is active. The popup
 * uses the backend message when is_backend_error is set and the message is non-empty, and the
 * generic error text otherwise.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment
import com.neetho.app.R

class PremiumSubscriptionObserver4(private val fragment: PremiumSubscriptionFragment) : Function1<Any?, Unit> {
    override fun invoke(resource: Any?) {
        when (resource) {
            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success<*> -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // Nothing in the success payload is read; the fact of success alone triggers the
                // event.
                fragment.logPurchaseEvent()
            }

            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                if (fragment.isActive) {
                    if (resource.errorResponse.is_backend_error && !resource.errorResponse.message.isNullOrEmpty()) {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding!!.root,
                            resource.errorResponse.message!!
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
