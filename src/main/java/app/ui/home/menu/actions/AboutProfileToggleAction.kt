/*
 * Implements a Boolean callback that stores each value it receives in the fragment's
 * showAboutProfile property.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.GeneralInfoFragment

internal class AboutProfileToggleAction(
    private val fragment: GeneralInfoFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.showAboutProfile = enabled
    }
}
