/*
 * Copies each Boolean emission into the fragment's flagEnabled, which the extra-notes response
 * handlers read before showing errors.
 */
package app.ui.subscriptions.callbacks

import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment

internal class BuyExtraNotesFlagObserver(
    private val fragment: BuyExtraNotesFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.flagEnabled = value
    }
}
