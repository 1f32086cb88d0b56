/*
 * Handles a chat API response according to its ApiResponse type. An error shows an offline popup,
 * using the backend's own message when one is given. A success hands the file given at
 * construction to the chat adapter's audio handler and redraws the list. Popups appear only while
 * showErrors is true, a flag that ChatFlagObserver can set.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ChatFragment
import app.billing.showOfflinePopup
import com.neetho.app.R
import java.io.File

class ChatResponseObserver(
    private val fragment: ChatFragment,
    private val file: File
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        when (response) {
            is ApiResponse.Error -> {
                // Errors are dropped silently while showErrors is false.
                if (fragment.showErrors) {
                    if (response.errorResponse.is_backend_error) {
                        val message = response.errorResponse.message
                        if (!message.isNullOrEmpty()) {
                            // Backend errors bring their own text for the user
                            showOfflinePopup(
                                fragment.requireContext(), fragment.binding!!.root,
                                message
                            )
                            return
                        }
                    }
                    // Reached for non-backend errors and for backend errors whose message is null
                    // or empty; shows the generic error string.
                    showOfflinePopup(
                        fragment.requireContext(), fragment.binding!!.root,
                        fragment.resources.getString(R.string.error_message)
                    )
                }
            }
            is ApiResponse.Loading -> {
                // no-op
            }
            is ApiResponse.Success<*> -> {
                // The file is set as the audio file before notifyDataSetChanged rebinds all rows.
                fragment.chatAdapter.audioHandler.audioFile = file
                fragment.chatAdapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }
}
