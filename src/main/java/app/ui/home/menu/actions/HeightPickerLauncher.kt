/*
 * Opens a height sheet prefilled with the setting's current height. It passes in a
 * HeightSelectedCallback bound to the same Setting and fragment, so the pick is written back
 * there. The sheet is shown under the "Height Selector" tag.
 */
package app.ui.home.menu.actions

import app.billing.showDialogSafely
import app.ui.dialog.HeightSheet
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.ui.home.menu.PreferencesFragment

class HeightPickerLauncher(
    private val setting: Setting,
    private val preferencesFragment: PreferencesFragment,
) : () -> Unit {
    override fun invoke() {
        val dialog =
            HeightSheet(HeightSelectedCallback(setting, preferencesFragment), setting.height)
        dialog.showDialogSafely(preferencesFragment.childFragmentManager, "Height Selector")
    }
}
