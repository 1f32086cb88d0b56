/*
 * Handles the API response of an audio file upload on the discover screen. On success, the
 * uploaded file goes to the profile adapter as the prompt audio, and loading is ignored. On error,
 * while the fragment is active, a backend error with a non-empty message is shown together with
 * the response. Any other error falls back to the generic offline popup.
 */
package app.ui.home.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.billing.showConstraintLayoutError
import app.billing.showOfflinePopup
import com.neetho.app.R
import java.io.File

class FileUploadResponseHandler(
    private val fragment: DiscoverFragment,
    private val recyclerView: RecyclerView,
    private val file: File
) : (com.brirafen.app.data.model.ApiResponse<*>) -> Unit {
    override fun invoke(response: com.brirafen.app.data.model.ApiResponse<*>) {
        when (response) {
            is com.brirafen.app.data.model.ApiResponse.Error -> {
                // When isFragmentActive is false the error is dropped with no message, so
                // requireContext and binding are never touched in that case.
                if (fragment.isFragmentActive) {
                    if (response.errorResponse.is_backend_error) {
                        val errorMsg =
                            response.errorResponse.message
                        if (!errorMsg.isNullOrEmpty()) {
                            showConstraintLayoutError(
                                fragment.requireContext(),
                                fragment.binding!!.root,
                                response
                            )
                            // Returning here means only one message appears, because the generic
                            // popup below is skipped.
                            return
                        }
                    }

                    showOfflinePopup(
                        fragment.requireContext(),
                        fragment.binding!!.root,
                        recyclerView.resources.getString(R.string.error_message)
                    )
                }
            }

            is com.brirafen.app.data.model.ApiResponse.Loading -> {
            }

            is com.brirafen.app.data.model.ApiResponse.Success<*> -> {
                fragment.profileAdapter?.setPromptAudio(file, false)
            }
        }
    }
}
