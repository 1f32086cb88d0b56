/*
 * Observes a ViewProfileFragment request tied to one audio File given at construction. While
 * isReady is set, a backend error with a message is shown inline, and any other error as a generic
 * popup whose text comes from the RecyclerView's resources. Success hands the file to
 * profileAdapter.setPromptAudio with false, or does nothing when profileAdapter is null. Loading
 * and null responses are ignored.
 */
package app.ui.home.callbacks

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ViewProfileFragment
import com.neetho.app.R
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import java.io.File

class ViewProfileObserver4(
    private val fragment: ViewProfileFragment,
    private val view: RecyclerView,
    private val file: File
) : Observer<ApiResponse<*>?> {
    override fun onChanged(apiResponse: ApiResponse<*>?) {
        when (apiResponse) {
            is ApiResponse.Error -> {
                // Errors are surfaced only while isReady is set.
                if (fragment.isReady) {
                    if (apiResponse.errorResponse.is_backend_error && !apiResponse.errorResponse.message.isNullOrEmpty()) {
                        AppHelpers.showConstraintLayoutError(
                            fragment.binding.root, "binding.root", apiResponse,
                            fragment.requireContext(), fragment.binding.root
                        )
                    } else {
                        showOfflinePopup(
                            fragment.requireContext(), fragment.binding.root,
                            view.resources.getString(R.string.error_message)
                        )
                    }
                }
            }
            is ApiResponse.Loading -> {}
            is ApiResponse.Success<*> -> fragment.profileAdapter?.setPromptAudio(file, false)
            null -> {}
        }
    }
}
