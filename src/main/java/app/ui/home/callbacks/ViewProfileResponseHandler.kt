/*
 * Observer for view-profile API responses. An error shows an offline popup on the fragment's root
 * view, preferring a non-empty backend message over the generic string. A success stores
 * match_note as true in the fragment's prefs, while loading and unknown states do nothing.
 */
package app.ui.home.callbacks

import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ViewProfileFragment
import com.neetho.app.R

class ViewProfileResponseHandler(private val fragment: ViewProfileFragment): (ApiResponse<*>?) -> Unit {
    override fun invoke(response: ApiResponse<*>?) {
        when (response) {
            is ApiResponse.Error -> {
                // Errors arriving while isActiveScreen is false are dropped without a popup.
                if (!fragment.isActiveScreen) return
                var msg = fragment.resources.getString(R.string.error_message)
                if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) msg =
                    response.errorResponse.message
                showOfflinePopup(fragment.requireContext(), fragment.binding!!.root, msg)
            }
            is ApiResponse.Loading -> {
            }
            is ApiResponse.Success -> {
                fragment.prefs.setBoolean("match_note", true)
            }
            else -> {
            }
        }

    }

}
