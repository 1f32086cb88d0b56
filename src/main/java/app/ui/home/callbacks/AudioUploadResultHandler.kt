/*
 * Reacts to the result of an audio upload on the profile screen: an error shows a popup, and
 * success hands the uploaded file to the profile adapter. Loading states are ignored.
 */
package app.ui.home.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ViewProfileFragment
import com.neetho.app.R
import java.io.File

class AudioUploadResultHandler(
    val fragment: ViewProfileFragment,
    val recyclerView: RecyclerView,
    val audioFile: File
) : (ApiResponse<*>) -> Unit {
    override fun invoke(value: ApiResponse<*>) {
        if (value is ApiResponse.Error) {
            // Popups are skipped while the fragment is not ready.
            if (fragment.isReady) {
                // The backend's own text is shown only when it is flagged as a backend error and
                // non-empty; otherwise the generic error string is used.
                if (value.errorResponse.is_backend_error && value.errorResponse.message?.isNotEmpty() == true) {
                    fragment.requireContext().showOfflinePopup(fragment.binding.root, value.errorResponse.message!!)
                } else fragment.requireContext().showOfflinePopup(fragment.binding.root, recyclerView.resources.getString(R.string.error_message))
            }
        } else if (value is ApiResponse.Loading) {
        } else if (value is ApiResponse.Success) {
            // With no adapter set, a success changes nothing on screen.
            fragment.profileAdapter?.setPromptAudio(audioFile, true)
        }
    }

}
