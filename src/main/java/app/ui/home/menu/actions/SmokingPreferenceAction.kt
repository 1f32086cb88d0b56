/*
 * Fills the fragment's shared multi-select dialog with the setting's smoking options and shows it,
 * with PreferenceListOpener as the change callback.
 */
package app.ui.home.menu.actions

import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.ui.home.menu.PreferencesFragment
import app.billing.showDialogSafely
import com.neetho.app.R

internal class SmokingPreferenceAction(
    private val fragment: PreferencesFragment,
    private val setting: Setting,
) : () -> Unit {
    override fun invoke() {
        val preferenceSelectionDialog = fragment.preferenceMultiSelectDialog
        val localSetting = setting

        preferenceSelectionDialog.iconRes = R.drawable.blob_smoke
        preferenceSelectionDialog.setTitle("Smoking")
        // Options map each name to its selected flag in list order; a duplicate name keeps its
        // last flag, and no options gives an empty dialog.
        preferenceSelectionDialog.setItems(localSetting.smoking.map { Pair(it.name, it.is_selected) }
            .toMap())
        preferenceSelectionDialog.setOnSelectionChanged(PreferenceListOpener(fragment))

        preferenceSelectionDialog.showDialogSafely(fragment.childFragmentManager, tag = "Smoking")
    }
}
