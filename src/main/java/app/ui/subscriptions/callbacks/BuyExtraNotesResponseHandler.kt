/*
 * Watches the call that records an extra notes purchase and shows its progress on the fragment's
 * progress bar. Errors are handled the same way as in the order handler: a backend message is
 * shown in the layout, and other errors get the generic popup. A Success does not read its data;
 * it only re-runs initializeSubscriptionApi.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment
import com.neetho.app.R

/**
 * Handles the extra notes response; on success the subscription API is
 * initialized again.
 */
class BuyExtraNotesResponseHandler(
    private val fragment: BuyExtraNotesFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (it) {
            is ApiResponse.Error -> {
                // The bar is hidden before the flag check, so it never stays visible after an
                // error, whatever the flag is.
                fragment.binding!!.progressBar.visibility = View.GONE
                // While flagEnabled is false, errors only hide the progress bar.
                if (fragment.flagEnabled) {
                    if (it.errorResponse.is_backend_error && !it.errorResponse.message.isNullOrEmpty()) {
                        val context = fragment.requireContext()
                        val root = fragment.binding!!.root
                        AppHelpers.showConstraintLayoutError(
                            root,
                            "binding.root",
                            it,
                            context,
                            root
                        )
                    } else {
                        fragment.requireContext().showOfflinePopup(
                            fragment.binding!!.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success<*> -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // Only the fact that the call succeeded matters here; the response body is never
                // used.
                fragment.initializeSubscriptionApi()
            }
        }
    }
}
