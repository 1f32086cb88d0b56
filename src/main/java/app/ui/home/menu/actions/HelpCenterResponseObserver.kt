/*
 * Reacts to each state of a help center request. Loading shows the progress bar. Error hides it
 * and, only while the fragment's showErrorMessages flag is set, either shows the backend message
 * in the layout or shows a generic offline popup. Success hides the bar and shows the response
 * message as a toast.
 */
package app.ui.home.menu.actions

import android.view.View
import app.billing.showOfflinePopup
import app.billing.showToast
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.BaseResponse
import com.brirafen.app.ui.home.menu.HelpCenterFragment
import com.neetho.app.R

class HelpCenterResponseObserver(private val helpCenterFragment: HelpCenterFragment) : (
    ApiResponse<*>
) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Error -> {
                // The bar is hidden before the flag check, so it stops even when errors are muted.
                helpCenterFragment.binding.progressBar.visibility = View.GONE

                if (helpCenterFragment.showErrorMessages) {
                    // Only a backend error with a non-empty message uses the layout error. Any
                    // other error, including a backend one with a null or empty message, gets the
                    // generic error_message string.
                    if (response.errorResponse.is_backend_error &&
                        !response.errorResponse.message.isNullOrEmpty()
                    ) {
                        val context = helpCenterFragment.requireContext()
                        val root = helpCenterFragment.binding.root
                        AppHelpers.showRelativeLayoutError(
                            root,
                            "binding.root",
                            response,
                            context,
                            root
                        )
                    } else {
                        showOfflinePopup(
                            helpCenterFragment.requireContext(),
                            helpCenterFragment.binding.root,
                            helpCenterFragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }
            is ApiResponse.Loading -> {
                helpCenterFragment.binding.progressBar.visibility = View.VISIBLE
            }
            is ApiResponse.Success -> {
                helpCenterFragment.binding.progressBar.visibility = View.GONE

                // The data is forced non-null and cast to BaseResponse. A null payload or another
                // type throws here.
                helpCenterFragment.showToast((response.data!! as BaseResponse).message)
            }
        }
    }
}
