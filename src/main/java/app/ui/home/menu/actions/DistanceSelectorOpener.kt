/*
 * Opens a distance sheet preloaded with the setting's current distance_limit in the preferences
 * fragment's child fragment manager. A DistanceLimitChanged built from the same setting and
 * fragment is handed to the sheet as its callback.
 */
package app.ui.home.menu.actions

import app.billing.showDialogSafely
import app.ui.dialog.DistanceSheet
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.ui.home.menu.PreferencesFragment

class DistanceSelectorOpener(private val setting: Setting, private val fragment: PreferencesFragment) : Function0<Unit> {

    override fun invoke() {
        val dialog = DistanceSheet(DistanceLimitChanged(setting, fragment), setting.distance_limit)
        val fragManager = fragment.childFragmentManager
        dialog.showDialogSafely(fragManager, "Distance Selector")
    }
}
