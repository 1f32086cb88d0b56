/*
 * Errors are shown only while the fragment's isReady flag is true. That flag is set by the
 * clickable toggle together with the action buttons. The choice between the backend's own message
 * and a generic snackbar follows the same rule as the other handlers.
 */
package app.ui.home.callbacks

import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ViewProfileFragment
import com.neetho.app.R

/**
 * Shows errors from the pass request; once it has succeeded, the screen moves on.
 */
class ViewProfileErrorHandler(private val fragment: ViewProfileFragment) :
    (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Loading -> {

            }

            is ApiResponse.Success -> {
                // Called on every Success, whatever the response data holds.
                fragment.refresh()
            }

            is ApiResponse.Error -> {

                // While the action buttons are disabled, isReady is false and the error is dropped
                // without any message.
                if (fragment.isReady) {

                    if (response.errorResponse.is_backend_error && response.errorResponse.message?.isNotEmpty() == true) {
                        // Any error message which is from the backend can be directly shown to the user
                        AppHelpers.showConstraintLayoutError(
                            fragment.binding!!.root,
                            "binding.root",
                            response,
                            fragment.requireContext(),
                            fragment.binding!!.root
                        )
                    } else {
                        // Errors not flagged as backend, or with a null or empty message, get a
                        // snackbar with the generic error string.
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
    }
}
