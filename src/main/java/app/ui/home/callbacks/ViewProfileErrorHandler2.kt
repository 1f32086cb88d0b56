/*
 * Surfaces ViewProfileFragment API errors as an offline popup and takes no action on Loading or
 * Success, so it suits calls whose result needs no UI update. Popups appear only while
 * fragment.isReady is true; otherwise the error passes silently.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ViewProfileFragment
import com.neetho.app.R
import app.billing.showOfflinePopup

class ViewProfileErrorHandler2(
    private val fragment: ViewProfileFragment
) : (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Error -> {
                if (fragment.isReady) {
                    with(fragment) {
                        // A backend error carrying a non-empty message shows that message; any
                        // other error shows the generic error string from resources.
                        if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                            showOfflinePopup(
                                requireContext(),
                                binding!!.root,
                                response.errorResponse.message.toString()
                            )
                        } else {
                            showOfflinePopup(
                                requireContext(),
                                binding!!.root,
                                resources.getString(R.string.error_message)
                            )
                        }
                    }
                }
            }

            is ApiResponse.Loading -> {

            }

            is ApiResponse.Success -> {
            }
        }
    }
}
