/*
 * Handles responses from a request whose success is logged as the match_note event in
 * ViewProfileFragment. Errors follow the same isReady-gated pattern as the like observer, choosing
 * between the backend message and the generic error snackbar. Success only records analytics.
 */
package app.ui.home.callbacks

import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ViewProfileFragment
import com.neetho.app.R

/**
 * The observer holds only the fragment, so isReady and binding are read when each response
 * arrives.
 */
class LikeNoteObserver(private val fragment: ViewProfileFragment) : (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Error -> {
                // Errors are shown only while isReady is true. A backend error with a
                // non-empty message shows that message; any other error shows the generic error
                // string. Loading changes nothing.
                if (fragment.isReady) {
                    val errorResponse = response.errorResponse
                    val backendMessage = errorResponse.message
                    if (errorResponse.is_backend_error && !backendMessage.isNullOrEmpty()) {
                        AppHelpers.showConstraintLayoutError(
                            fragment.binding.root,
                            "binding.root",
                            response,
                            fragment.requireContext(),
                            fragment.binding.root
                        )
                    } else {
                        AppHelpers.showResourceSnackbar(
                            fragment,
                            R.string.error_message,
                            "resources.getString(R.string.error_message)",
                            fragment.requireContext(),
                            fragment.binding.root
                        )
                    }
                }
            }
            is ApiResponse.Loading -> {
            }
            is ApiResponse.Success<*> -> {
                // Success logs match_note no matter what the profile flags are. Unlike
                // LikeResponseObserver, it neither refreshes the fragment nor touches the UI.
                fragment.eventLogger.logEvent("match_note", true)
            }
        }
    }
}
