/*
 * Opens the fragment's shared multi-select dialog for faith preferences. It fills the dialog with
 * each faith option's name and selection state. The confirmed result goes through
 * PreferenceResultAction back to the fragment, and the dialog is shown on the child fragment
 * manager under the tag Faith.
 */
package app.ui.home.menu.actions

import androidx.fragment.app.FragmentManager
import app.billing.showDialogSafely
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.ui.home.menu.PreferencesFragment
import com.neetho.app.R

internal class FaithDialogAction(
    private val fragment: PreferencesFragment,
    private val setting: Setting
) : () -> Unit {
    override fun invoke() {
        val preferenceMultiSelectDialog = fragment.preferenceMultiSelectDialog
        val setting = setting
        preferenceMultiSelectDialog.iconResId = R.drawable.blob_faith
        preferenceMultiSelectDialog.setTitle("Faith")
        preferenceMultiSelectDialog.setItems(
            setting.faith.associate {
                Pair(
                    it.name,
                    it.is_selected
                )
            }
        )
        preferenceMultiSelectDialog.setOnSelectionListener(
            PreferenceResultAction(fragment)
        )
        val childFragmentManager: FragmentManager = fragment.childFragmentManager
        preferenceMultiSelectDialog.showDialogSafely(childFragmentManager, "Faith")
    }
}
