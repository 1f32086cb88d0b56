/*
 * Copies the switch state into the fragment's showErrorMessages flag on every change.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.PreferencesFragment

class PreferenceToggleCallback(
    private val preferencesFragment: PreferencesFragment,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        preferencesFragment.showErrorMessages = checked
    }
}
