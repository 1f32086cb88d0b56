/*
 * Copies each Boolean it receives onto the buy-subscription fragment's isActive flag, which
 * decides whether errors are shown.
 */
package app.ui.subscriptions.callbacks

import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment

class BuySubscriptionFlagObserver(private val fragment: BuySubscriptionFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.isActive = value
    }
}
