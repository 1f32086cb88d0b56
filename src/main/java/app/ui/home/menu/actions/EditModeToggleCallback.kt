/*
 * Each toggle sets the fragment's isActive flag and matches the hide-first-name switch to it, so
 * turning the toggle off disables that switch.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.EditProfileFragment

class EditModeToggleCallback(
    private val editProfileFragment: EditProfileFragment,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        editProfileFragment.isActive = checked
        editProfileFragment.binding!!.hideFirstNameSwitch.isEnabled = checked
    }
}
