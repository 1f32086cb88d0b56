/*
 * Writes a picked height into the shared Setting, queues it under "height" in the view model's
 * pending params, then calls saveSettings.
 */
package app.ui.home.menu.actions

import com.brirafen.app.data.response.discover.Height
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.ui.home.menu.PreferencesFragment

class HeightSelectedCallback(
    private val setting: Setting,
    private val preferencesFragment: PreferencesFragment,
) : (Height) -> Unit {
    override fun invoke(selected: Height) {
        // Picking the height already held does nothing, so no save runs.
        if (setting.height != selected) {
            setting.height = selected
            preferencesFragment.homeViewModel.pendingParams["height"] = setting.height
            preferencesFragment.saveSettings()
        }
    }
}
