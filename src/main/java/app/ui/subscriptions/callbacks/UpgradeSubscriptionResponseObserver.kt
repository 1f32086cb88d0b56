/*
 * Handles the response of the final upgrade request on the upgrade-subscription screen. Loading
 * shows the progress bar, and Error hides it and, only when flagEnabled is true, shows either the
 * backend message or a generic offline popup. Success hides the bar and hands control to the
 * fragment's finishUpgrade without reading the response data.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment
import com.neetho.app.R

class UpgradeSubscriptionResponseObserver(private val fragment: UpgradeSubscriptionFragment) :
    (ApiResponse<Any?>) -> Unit {
    override fun invoke(response: ApiResponse<Any?>) {
        when (response) {
            is ApiResponse.Error -> {
                // The bar is hidden before the flagEnabled check, so it stops even when no error
                // is shown.
                fragment.binding!!.progressBar.visibility = View.GONE
                if (!fragment.flagEnabled) return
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
                // The response payload is ignored; finishUpgrade runs on any Success, whatever
                // data it carries.
                fragment.finishUpgrade()
            }
        }
    }
}
