/*
 * Asks the help center fragment to refresh, passing true, and skips this when the fragment is
 * inactive.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.HelpCenterFragment

class HelpCenterRefreshAction(
    private val fragment: HelpCenterFragment
) : () -> Unit {

    override fun invoke() {
        if (!fragment.isActive) return

        HelpCenterFragment.refresh(fragment,true)
    }
}
