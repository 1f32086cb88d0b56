/*
 * Maps request states onto UpgradePlusToPremiumFragment: the spinner shows on loading and hides on
 * any result, and success calls onPurchaseSuccess. An error shows an offline popup only while
 * isActive is true. The popup uses the backend's message when is_backend_error is set and the
 * message is non-empty, and the generic error text otherwise.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment
import com.neetho.app.R

class UpgradePlusToPremiumObserver(private val fragment: UpgradePlusToPremiumFragment) :
    Function1<Any?, Unit> {
        override fun invoke(it: Any?) {
            when (it) {
            is ApiResponse.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success<*> -> {
                fragment.binding.progressBar.visibility = View.GONE
                // The success payload is not read; onPurchaseSuccess is called with no arguments.
                fragment.onPurchaseSuccess()
            }

            is ApiResponse.Error -> {
                fragment.binding.progressBar.visibility = View.GONE
                if (fragment.isActive) {
                    if (it.errorResponse.is_backend_error && !it.errorResponse.message.isNullOrEmpty()) {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding.root,
                            it.errorResponse.message!!
                        )
                    } else {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }
        }
    }
}
