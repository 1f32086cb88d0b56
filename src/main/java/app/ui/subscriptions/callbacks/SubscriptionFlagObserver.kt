/*
 * Copies each Boolean emission into the fragment's flagEnabled, which its response observer checks
 * before showing any error popup.
 */
package app.ui.subscriptions.callbacks

import com.brirafen.app.ui.subscriptions.SubscriptionFragment

internal class SubscriptionFlagObserver(
    private val fragment: SubscriptionFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.flagEnabled = value
    }
}
