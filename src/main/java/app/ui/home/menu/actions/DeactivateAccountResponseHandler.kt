/*
 * Handles each state of the deactivation request on the help center screen. Loading shows the
 * fragment's shared progress dialog. Error dismisses the dialog and, only when the fragment's
 * showErrors is set, reports the failure. Success dismisses the dialog, sets the profile state to
 * "deactivated", resets the badge count to 0 and pops back to home. A response that matches none
 * of the three types is ignored.
 */
package app.ui.home.menu.actions

import app.billing.showDialogSafely
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.menu.HelpCenterFragment
import com.neetho.app.R

class DeactivateAccountResponseHandler(
    private val helpCenterFragment: HelpCenterFragment,
) : (ApiResponse<*>) -> Unit {
    override fun invoke(it: ApiResponse<*>) {
        if (it is ApiResponse.Error) {
            helpCenterFragment.progressDialog.dismiss()
            if (helpCenterFragment.showErrors) {
                // The backend's own text is used only when the error is flagged as a backend error
                // and its message is non-empty. A null or empty message, or a non-backend error,
                // falls back to the generic error_message string.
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
            helpCenterFragment.homeViewModel.profileState = "deactivated"
            helpCenterFragment.homeViewModel.badgeCount.value = 0
            // With inclusive set to false, home stays on the back stack and only the screens above
            // it are removed.
            helpCenterFragment.navController.popBackStack(R.id.homeFragment, false)
        }
    }
}
