/*
 * Opens the help center's faq section, and does nothing once the fragment is inactive.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.HelpCenterFragment

class FaqOpener(private val fragment: HelpCenterFragment) : () -> Unit {

    override fun invoke() {
        if (!fragment.isActive) return

        HelpCenterFragment.openSection(fragment,"faq")
    }
}
