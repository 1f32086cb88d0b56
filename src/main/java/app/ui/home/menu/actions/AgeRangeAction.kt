/*
 * Opens the age selector for a Setting, seeding it from the saved range after clamping, and
 * AgeRangeSelectListener takes the chosen result.
 */
package app.ui.home.menu.actions

import app.billing.showDialogSafely
import app.ui.dialog.AgeSelectorDialog
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.ui.home.menu.PreferencesFragment
import kotlin.math.max
import kotlin.math.min

internal class AgeRangeAction(
    private val setting: Setting,
    private val fragment: PreferencesFragment,
) : () -> Unit {
    override fun invoke() {
        // Clamp the saved range to the 18..56 bounds of the selector
        val min = max(setting.age_range.min_age, 18)
        val max = min(setting.age_range.max_age, 56)
        val listener = AgeRangeSelectListener(setting, fragment)
        // Example: a saved range of 16..60 opens the dialog at 18..56, while 25..40 passes through
        // unchanged.
        AgeSelectorDialog(
            listener,
            min,
            max,
        ).showDialogSafely(fragment.childFragmentManager, tag = "Age Selector")
    }
}
