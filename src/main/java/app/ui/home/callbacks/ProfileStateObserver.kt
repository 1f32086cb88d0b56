/*
 * Handles the result of a request whose JSON body carries profile_state. Loading shows the
 * progress dialog under a fixed tag, and both Error and Success dismiss it. A success stores
 * profile_state in the view model and calls refreshView.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.model.ApiResponse
import com.neetho.app.R
import app.billing.showDialogSafely
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers

class ProfileStateObserver(private val host: DiscoverFragment) : (ApiResponse<com.google.gson.JsonObject>) -> Unit {


    override fun invoke(state: ApiResponse<com.google.gson.JsonObject>) {
        when (state) {
            is ApiResponse.Error -> {

                // The dialog is dismissed before the active check, so it does not stay on screen
                // even when the fragment is inactive.
                host.customProgressBar.dismiss()

                if (host.isFragmentActive) {
                    val errorResponse = state.errorResponse
                    // Backend errors with a non-empty message use showConstraintLayoutError. All
                    // other errors show the offline popup with the generic message.
                    if (errorResponse.is_backend_error && errorResponse.message != null && errorResponse.message.isNotEmpty()) {
                        AppHelpers.showConstraintLayoutError(
                            host.binding!!.root,
                            "binding.root",
                            state,
                            host.requireContext(),
                            host.binding!!.root
                        )
                    } else {
                        showOfflinePopup(
                            host.requireContext(),
                            host.binding!!.root,
                            host.resources.getString(R.string.error_message)
                        )
                    }
                }
            }
            is ApiResponse.Loading -> {

                showDialogSafely(
                    host.customProgressBar,
                    host.childFragmentManager,
                    "DiscoverProgressDialog"
                )
            }
            is ApiResponse.Success -> {

                host.customProgressBar.dismiss()
                // The response must contain a profile_state member that is a string, because it is
                // read through Gson's get and asString.
                host.homeViewModel.profileState =
                    state.data!!.get("profile_state").asString
                host.refreshView()
            }
        }
    }
}
