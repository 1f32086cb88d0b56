/*
 * Opens the fragment's shared multi-select dialog for spoken languages, titled Speaks. The items
 * come from each language's name and selection state. The confirmed title and items are passed
 * through a lambda to PreferencesFragment.updatePreferenceSelection.
 */
package app.ui.home.menu.actions

import app.billing.showDialogSafely
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.ui.home.menu.PreferencesFragment
import com.neetho.app.R

internal class LanguageDialogAction(
    private val fragment: PreferencesFragment,
    private val setting: Setting
) : () -> Unit {
    override fun invoke() {
        // The same dialog instance also serves the faith picker, so its icon, title, items and
        // listener are all set again here before it is shown.
        val preferenceMultiSelectDialog = fragment.preferenceMultiSelectDialog
        val setting = setting
        preferenceMultiSelectDialog.iconResId = R.drawable.blob_mothertongue
        preferenceMultiSelectDialog.setTitle("Speaks")
        preferenceMultiSelectDialog.setItems(
            setting.language.associate {
                Pair(
                    it.name,
                    it.is_selected
                )
            }
        )
        preferenceMultiSelectDialog.setOnSelectionListener { title, items ->
            PreferencesFragment.updatePreferenceSelection(
                fragment,
                title,
                items
            )
        }
        preferenceMultiSelectDialog.showDialogSafely(fragment.childFragmentManager, "Speaks")
    }
}
