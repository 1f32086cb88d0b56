/*
 * When the help center allows navigation, requests a purchase restore. Each result goes through
 * the help center observer chain, bound to the view lifecycle.
 */
package app.ui.home.menu.actions

import androidx.lifecycle.asLiveData
import com.brirafen.app.ui.home.menu.HelpCenterFragment

class RestorePurchaseAction(private val fragment:HelpCenterFragment) :  () -> Unit{
    override fun invoke() {
        if (fragment.canNavigate) {
            fragment.helpCenterViewModel.repository.restorePurchase().asLiveData().observe(fragment.viewLifecycleOwner,
                HelpCenterObserver(HelpCenterResponseObserver(fragment))
            )
        }
    }
}
