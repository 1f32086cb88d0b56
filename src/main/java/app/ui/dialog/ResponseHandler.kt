/*
 * Maps each API response state to progress-bar visibility and user feedback on the owning dialog.
 * It reads that dialog's binding with !!, so it must receive values only while the dialog has a
 * view.
 */
package app.ui.dialog

import android.view.View
import app.billing.showOfflinePopup
import app.billing.showToast
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.BaseResponse
import com.neetho.app.R

class ResponseHandler(val owner: PremiumDialogFragment) : (ApiResponse<BaseResponse>?) -> Unit {
    override fun invoke(it: ApiResponse<BaseResponse>?) {
        when (it) {
            is ApiResponse.Error -> {
                // Handle error state
                owner.binding!!.progressBar.visibility = View.GONE
                // The bar is hidden first, so it goes away even when errors are muted through the
                // flag CancelableSetter writes.
                if (!owner.showErrors) return
                val apiError = it.errorResponse
                // A backend error with a non-empty message shows that message; any other error
                // shows the generic error string.
                if (apiError.is_backend_error && !apiError.message.isNullOrEmpty()) {
                    showOfflinePopup(owner.requireContext(), owner.binding!!.root, apiError.message!!)
                } else
                    showOfflinePopup(owner.requireContext(),
                        owner.binding!!.root, owner.resources.getString(R.string.error_message))
            }

            is ApiResponse.Loading -> {
                // Handle loading state
                owner.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                // Handle success state
                owner.binding!!.progressBar.visibility = View.GONE
                owner.showToast(it.data!!.message)
            }
            null -> {}
        }
    }
}
