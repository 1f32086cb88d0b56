/*
 * Opens the help center's privacy page once the fragment is ready; before that, a tap does
 * nothing.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.HelpCenterFragment

internal class HelpPrivacyAction(private val fragment: HelpCenterFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.isReady) return
        fragment.openPage(url = "privacy")
    }
}
