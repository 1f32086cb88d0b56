/*
 * Handles each state of a help center request with the fragment's shared progress dialog and the
 * same error rules as the deactivation handler. On Success it reads the new profile state from the
 * response body, resets the badge count and returns to home. Any other response type is ignored.
 */
package app.ui.home.menu.actions

import app.billing.showDialogSafely
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.menu.HelpCenterFragment
import com.google.gson.JsonObject
import com.neetho.app.R

class HelpCenterResponseHandler(
    private val helpCenterFragment: HelpCenterFragment,
) : (ApiResponse<*>) -> Unit {
    override fun invoke(it: ApiResponse<*>) {
        if (it is ApiResponse.Error) {
            helpCenterFragment.progressDialog.dismiss()
            if (helpCenterFragment.showErrors) {
                // Shows the backend's message only if it is a backend error with non-empty text;
                // otherwise shows the generic error_message string.
                if (it.errorResponse.is_backend_error && !it.errorResponse.message.isNullOrEmpty()) {
                    AppHelpers.showRelativeLayoutError(
                        helpCenterFragment.binding!!.root,
                        "binding.root",
                        it,
                        helpCenterFragment.requireContext(),
                        helpCenterFragment.binding!!.root
                    )
                } else {
                    showOfflinePopup(
                        helpCenterFragment.requireContext(),
                        helpCenterFragment.binding!!.root,
                        helpCenterFragment.resources.getString(R.string.error_message)
                    )
                }
            }
        } else if (it is ApiResponse.Loading) {
            helpCenterFragment.progressDialog.showDialogSafely(
                helpCenterFragment.childFragmentManager,
                "HelpCenterProgressDialog"
            )
        } else if (it is ApiResponse.Success<*>) {
            helpCenterFragment.progressDialog.dismiss()
            // The data must be a non-null Gson JsonObject with a "profile_state" value. If the
            // data is null, of another type, or lacks that key, this line throws.
            helpCenterFragment.homeViewModel.profileState =
                (it.data!! as JsonObject).get("profile_state").asString
            helpCenterFragment.homeViewModel.badgeCount.value = 0
            // Home itself stays on the back stack because inclusive is false.
            helpCenterFragment.navController.popBackStack(R.id.homeFragment, false)
        }
    }
}
