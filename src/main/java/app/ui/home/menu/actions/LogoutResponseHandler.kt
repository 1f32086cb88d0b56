/*
 * Tracks logout progress with the binding's inline progress bar instead of a dialog. The bar is
 * visible while loading and hidden on Error or Success. Errors are reported only when showErrors
 * is set.
 */
package app.ui.home.menu.actions

import android.view.View
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.menu.HelpCenterFragment
import com.neetho.app.R

class LogoutResponseHandler(
    private val helpCenterFragment: HelpCenterFragment,
) : (ApiResponse<*>) -> Unit {
    override fun invoke(it: ApiResponse<*>) {
        if (it is ApiResponse.Error) {
            helpCenterFragment.binding!!.progressBar.visibility = View.GONE
            if (helpCenterFragment.showErrors) {
                // Backend text is used only for a flagged backend error with a non-empty message;
                // otherwise the generic error_message string is shown.
                if (it.errorResponse.is_backend_error && !it.errorResponse.message.isNullOrEmpty()) {
                    AppHelpers.showRelativeLayoutError(
                        helpCenterFragment.binding!!.root,
                        "binding.root",
                        it,
                        helpCenterFragment.requireContext(),
                        helpCenterFragment.binding!!.root
                    )
                } else {
                    showOfflinePopup(
                        helpCenterFragment.requireContext(),
                        helpCenterFragment.binding!!.root,
                        helpCenterFragment.resources.getString(R.string.error_message)
                    )
                }
            }
        } else if (it is ApiResponse.Loading) {
            helpCenterFragment.binding!!.progressBar.visibility = View.VISIBLE
        } else if (it is ApiResponse.Success<*>) {
            helpCenterFragment.binding!!.progressBar.visibility = View.GONE
            // Success only clears every value in the fragment's dataStore. Nothing in this handler
            // navigates away.
            helpCenterFragment.dataStore.clearAllValues()
        }
    }
}
