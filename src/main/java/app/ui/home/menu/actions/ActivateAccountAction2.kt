/*
 * Starts account reactivation: the repository call's flow becomes LiveData observed on the view
 * lifecycle, and each emission goes to HelpCenterResponseHandler.
 */
package app.ui.home.menu.actions

import androidx.lifecycle.asLiveData
import com.brirafen.app.ui.home.menu.HelpCenterFragment

internal class ActivateAccountAction2(private val fragment: HelpCenterFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.repository
            .activateAccount()
            .asLiveData()
            .observe(fragment.viewLifecycleOwner, HelpCenterResponseHandler(fragment))
    }
}
