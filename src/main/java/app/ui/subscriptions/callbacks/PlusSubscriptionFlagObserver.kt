/*
 * Copies each Boolean emission into the fragment's initialized field, which its response handlers
 * check before showing error popups.
 */
package app.ui.subscriptions.callbacks

import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment

internal class PlusSubscriptionFlagObserver(
    private val fragment: PlusSubscriptionFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.initialized = value
    }
}
