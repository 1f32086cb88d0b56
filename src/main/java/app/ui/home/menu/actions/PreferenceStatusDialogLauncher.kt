/*
 * Sets up the fragment's reused multi-select dialog for relationship status. It sets the icon,
 * title, the items built from the setting and a PreferenceResultAction listener. It then shows the
 * dialog under the "Status" tag.
 */
package app.ui.home.menu.actions

import app.billing.showDialogSafely
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.ui.home.menu.PreferencesFragment
import com.neetho.app.R

class PreferenceStatusDialogLauncher(
    private val preferencesFragment: PreferencesFragment,
    private val setting: Setting,
) : () -> Unit {
    override fun invoke() {
        val dialog = preferencesFragment.preferenceMultiSelectDialog
        val it = setting
        dialog.icon = R.drawable.blob_status
        dialog.setTitle("Status")
        // Names become map keys, so statuses that share a name collapse into one entry. toMap
        // keeps the later entry's is_selected.
        val relationshipStatus = it.relationship_status.map { status ->
            status.name to status.is_selected
        }.toMap()
        dialog.setItems(relationshipStatus)
        dialog.setOnSelected(PreferenceResultAction(preferencesFragment))
        dialog.showDialogSafely(preferencesFragment.childFragmentManager, "Status")
    }
}
