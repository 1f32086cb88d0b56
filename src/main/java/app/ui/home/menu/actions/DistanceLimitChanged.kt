/*
 * Ignores a value equal to the current limit; otherwise it updates the setting, queues a
 * distance_limit parameter and asks the fragment to save.
 */
package app.ui.home.menu.actions

import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.ui.home.menu.PreferencesFragment

class DistanceLimitChanged(
    private val setting: Setting,
    private val fragment: PreferencesFragment
) : (Number) -> Unit {
    override fun invoke(it: Number) {
        val value = it.toInt()
        if (setting.distance_limit == value) {
            return
        }
        setting.distance_limit = value
        // Values above 50 are queued as -1: 60 gives -1 and 50 gives 50, while the setting keeps
        // 60.
        fragment.homeViewModel.pendingParams["distance_limit"] = if (value > 50) -1 else value
        fragment.saveSettings()
    }
}
