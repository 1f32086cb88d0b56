/*
 * Reflects each ApiResponse state in a SelectDialog. The progress bar shows while loading and
 * hides on success or error. A success shows the returned message as a toast, and an error shows a
 * popup only while showErrors is true. Every branch reads fragment.binding, so updates must arrive
 * only while that view exists.
 */
package app.ui.dialog

import android.view.View
import app.billing.showToast
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.BaseResponse
import com.neetho.app.R

class ResponseObserver(private val fragment: SelectDialog):kotlin.jvm.functions.Function1<ApiResponse<BaseResponse?>, Unit> {
	override fun invoke(response: ApiResponse<BaseResponse?>) {
		when (response) {
			is ApiResponse.Error -> {
				fragment.binding!!.progressBar.visibility = View.GONE
				if (fragment.showErrors) {
					val error = response.errorResponse
					// A backend error with a non-empty message shows that message; any other error
					// falls through to the generic error_message string.
					if (error.is_backend_error) {
						val message = error.message
						if (!message.isNullOrEmpty()) {
							showOfflinePopup(fragment.requireContext(), fragment.binding!!.root, message = message)
							return
						}
					}
					showOfflinePopup(fragment.requireContext(),
						fragment.binding!!.root,
						message = fragment.resources.getString(R.string.error_message)
					)
				}
			}
			is ApiResponse.Loading -> {
				fragment.binding!!.progressBar.visibility = View.VISIBLE
			}
			is ApiResponse.Success -> {
				fragment.binding!!.progressBar.visibility = View.GONE
				fragment.showToast(response.data!!.message)
			}
		}
	}
}
