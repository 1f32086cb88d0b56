/*
 * Opens the terms page from the help center, but only while navigation is allowed.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.HelpCenterFragment

class TermsOpenAction(private val fragment: HelpCenterFragment) : () -> Unit {
    override fun invoke() {
        if(fragment.canNavigate){
            fragment.openPage("terms")
        }
    }
}
