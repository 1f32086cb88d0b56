/*
 * Handles the account-status entry in the help center: a deactivated account gets a reactivation
 * prompt, and any other state is passed to updateAccountStatus.
 */
package app.ui.home.menu.actions

import app.billing.showDialogSafely
import com.brirafen.app.ui.home.menu.HelpCenterFragment

internal class DeactivatedAccountAction(private val fragment: HelpCenterFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing while the fragment is not ready.
        if (!fragment.isReady) return
        if (fragment.homeViewModel.isDeactivated) {
            if (!fragment.isReady) return
            // The shared dialog is refilled on every call, and its button runs
            // ActivateAccountAction2, which sends the reactivation request.
            fragment.activateAccountDialog.title = "Activate"
            fragment.activateAccountDialog.message = "You are not visible to other members since you deactivated your account. Would you like to reactivate and be discovered by other members?"
            fragment.activateAccountDialog.buttonText = "Yes"
            fragment.activateAccountDialog.onButtonClick = ActivateAccountAction2(fragment)
            fragment.activateAccountDialog.showDialogSafely(
                fragment.childFragmentManager,
                tag = "Activate Account Dialog"
            )
        } else {
            fragment.updateAccountStatus(deactivateAccount = false)
        }
    }
}
