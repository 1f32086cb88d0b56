/*
 * Runs the confirmed action chosen by isLogout, either logout or deactivation from the fragment's
 * repository. The flow is turned into LiveData and observed for the fragment's view lifetime, with
 * the matching response handler inside its observer.
 */
package app.ui.home.menu.actions

import androidx.lifecycle.asLiveData

import com.brirafen.app.ui.home.menu.HelpCenterFragment

class ConfirmAccountAction(
    private val isLogout: Boolean, private val fragment: HelpCenterFragment
) : () -> Unit {
    override fun invoke() {
        if (isLogout) {
            fragment.viewModel.repository.logout().asLiveData().observe(fragment.viewLifecycleOwner,
                HelpCenterFunctionObserver(LogoutResponseHandler(fragment)))
        } else {
            fragment.viewModel.repository.deactivateAccount().asLiveData().observe(
                fragment.viewLifecycleOwner,
                HelpCenterLambdaObserver(DeactivateAccountResponseHandler(fragment)))
        }
    }
}
