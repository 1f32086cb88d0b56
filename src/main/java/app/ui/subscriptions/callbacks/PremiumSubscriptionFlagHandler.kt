/*
 * Copies each Boolean it receives into PremiumSubscriptionFragment.isActive, which the fragment's
 * error handling checks before showing messages.
 */
package app.ui.subscriptions.callbacks

import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment

class PremiumSubscriptionFlagHandler(private val fragment: PremiumSubscriptionFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        fragment.isActive = it
    }
}
