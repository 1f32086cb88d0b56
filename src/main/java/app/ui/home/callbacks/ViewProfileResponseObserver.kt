/*
 * This observer holds a ViewProfileFragment and reads its isReady flag, binding and context only
 * when an Error arrives. Because it calls requireContext at that point, the fragment must be
 * attached whenever an error is delivered while isReady is true. Loading and Success values pass
 * through without any effect.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ViewProfileFragment
import app.util.helpers.AppHelpers
import com.neetho.app.R

// Shows an error message when the request fails; other states are ignored.
internal class ViewProfileResponseObserver(
    private val fragment: ViewProfileFragment
) : (ApiResponse<String?>) -> Unit {
    override fun invoke(response: ApiResponse<String?>) {
        when (response) {
            is ApiResponse.Loading -> {
            }
            is ApiResponse.Error -> {
                // When isReady is false, every error passes silently.
                if (fragment.isReady) {
                    when {
                        // A backend error with a non-empty message goes to
                        // showConstraintLayoutError with the full response. A backend error
                        // without a message, and every non-backend error, show a snackbar for
                        // R.string.error_message. Both snackbar calls pass identical arguments, so
                        // the two fallback paths look the same to the user.
                        response.errorResponse.is_backend_error -> {
                            if (!response.errorResponse.message.isNullOrEmpty()) {
                                AppHelpers.showConstraintLayoutError(
                                    fragment.binding!!.root,
                                    "binding.root",
                                    response,
                                    fragment.requireContext(),
                                    fragment.binding!!.root
                                )
                            } else {
                                AppHelpers.showResourceSnackbar(
                                    fragment,
                                    R.string.error_message,
                                    "resources.getString(R.string.error_message)",
                                    fragment.requireContext(),
                                    fragment.binding!!.root
                                )
                            }
                        }
                        else -> {
                            AppHelpers.showResourceSnackbar(
                                fragment,
                                R.string.error_message,
                                "resources.getString(R.string.error_message)",
                                fragment.requireContext(),
                                fragment.binding!!.root
                            )
                        }
                    }
                }
            }
            is ApiResponse.Success -> {
            }
        }
    }
}
