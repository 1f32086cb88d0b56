/*
 * Fills the fragment's shared multi-select dialog with the setting's drinking options and shows
 * it, sending changes to PreferenceSelectedAction.
 */
package app.ui.home.menu.actions

import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.ui.home.menu.PreferencesFragment
import app.billing.showDialogSafely
import com.neetho.app.R

internal class DrinkingPreferenceAction(
    private val fragment: PreferencesFragment,
    private val setting: Setting,
) : () -> Unit {
    override fun invoke() {
        val preferenceSelectionDialog = fragment.preferenceMultiSelectDialog
        val localSetting = setting

        preferenceSelectionDialog.iconRes = R.drawable.blob_drink
        preferenceSelectionDialog.setTitle("Drinking")
        // Each option becomes a name-to-selected-flag pair; toMap keeps list order, and a repeated
        // name keeps its last flag.
        preferenceSelectionDialog.setItems(localSetting.drinking.map { Pair(it.name, it.is_selected) }
            .toMap())
        preferenceSelectionDialog.setOnSelectionChanged(PreferenceSelectedAction(fragment))

        // "Drinking" serves as both the dialog title and its fragment tag.
        preferenceSelectionDialog.showDialogSafely(fragment.childFragmentManager, tag = "Drinking")
    }
}
