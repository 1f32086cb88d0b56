/*
 * Applies a newly picked age range to the shared setting, queues it in pendingParams under
 * age_range, and saves the preferences.
 */
package app.ui.home.menu.actions

import com.brirafen.app.data.response.discover.AgeRange
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.ui.home.menu.PreferencesFragment

class AgeRangeSelectListener(
    private val setting: Setting,
    private val preferencesFragment: PreferencesFragment
) : (AgeRange) -> Unit {

    override fun invoke(range: AgeRange) {
        // Picking the same range again does nothing, so saveSettings runs only when the value
        // actually changes.
        if (setting.age_range != range) {
            setting.age_range = range
            preferencesFragment.homeViewModel.pendingParams["age_range"] = setting.age_range
            preferencesFragment.saveSettings()
        }
    }
}
