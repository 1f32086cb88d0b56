/*
 * Reacts to chat API results on ChatFragment. When showErrors is set, errors become an inline
 * message or a generic popup. Success hides the progress bar, and on the first success of a new
 * chat it also clears combinedMatches and calls fetchFirebaseAuth.
 */
package app.ui.home.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ChatFragment
import com.neetho.app.R
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers

class ChatResponseObserver2(private val fragment: ChatFragment) : Observer<ApiResponse<*>?> {
    override fun onChanged(apiResponse: ApiResponse<*>?) {
        when (apiResponse) {
            is ApiResponse.Error -> {
                if (fragment.showErrors) {
                    // Only a backend error that carries a message is shown inline. Anything else,
                    // including a backend error with an empty message, gets the generic string.
                    if (apiResponse.errorResponse.is_backend_error && !apiResponse.errorResponse.message.isNullOrEmpty()) {
                        AppHelpers.showConstraintLayoutError(
                            fragment.binding!!.root, "binding.root", apiResponse,
                            fragment.requireContext(), fragment.binding!!.root
                        )
                    } else {
                        showOfflinePopup(
                            fragment.requireContext(), fragment.binding!!.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }
            is ApiResponse.Loading -> {}
            is ApiResponse.Success<*> -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                if (fragment.isNewChat) {
                    fragment.homeViewModel.combinedMatches = null
                    fragment.fetchFirebaseAuth()
                    // Clearing the flag keeps later successes from repeating the reset.
                    fragment.isNewChat = false
                }
            }
            null -> {}
        }
    }
}
