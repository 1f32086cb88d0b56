/*
 * Drives the progress bar for a request whose success carries a profile state. Loading shows the
 * bar. Errors hide it and show a message. Success stores profile_state, marks the home view model
 * visible and refreshes the fragment.
 */
package app.ui.home.menu.actions

import android.view.View
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.menu.RequestedFragment
import com.google.gson.JsonObject
import com.neetho.app.R

class RequestedErrorHandler(
    private val fragment: RequestedFragment,
) : (ApiResponse<*>) -> Unit {

    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Error -> {
                // Errors are ignored once the fragment is inactive.
                if (!fragment.isActive) return

                val fragmentBinding = requireNotNull(fragment.binding)
                fragmentBinding.progressBar.visibility = View.GONE
                // Only a backend error with a non-empty message is shown as-is. Anything else gets
                // the generic popup.
                if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                    val context = fragment.requireContext()
                    val root = fragmentBinding.root
                    AppHelpers.showConstraintLayoutError(root,"binding.root",response,context,root)
                } else {
                    showOfflinePopup(fragment.requireContext(), fragmentBinding.root, fragment.resources.getString(R.string.error_message))
                }
            }

            is ApiResponse.Loading -> {
                requireNotNull(fragment.binding).progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                val fragmentBinding1 = requireNotNull(fragment.binding)
                fragmentBinding1.progressBar.visibility = View.GONE
                // The data must be a JsonObject with profile_state. A missing key or a non-object
                // payload throws.
                fragment.homeViewModel.profileState = (requireNotNull(response.data) as JsonObject).get("profile_state").asString
                fragment.homeViewModel.isVisible = true
                // refresh runs last, so it sees the updated profileState and isVisible.
                fragment.refresh()
            }
        }
    }
}
