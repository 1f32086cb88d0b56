/*
 * Callback that sets the help center fragment's flag deciding whether request errors are shown.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.HelpCenterFragment

class HelpCenterFlagSetter(
    val helpCenterFragment: HelpCenterFragment
) : (Boolean) -> Unit {
    override fun invoke(showErrorMessages: Boolean) {
        helpCenterFragment.showErrorMessages = showErrorMessages
    }
}
