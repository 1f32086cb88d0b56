package app.ui.subscriptions.callbacks

import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment

/**
 * Copies the observed flag into the fragment's `flagEnabled`.
 */
class UpgradeSubscriptionFlagHandler(private val fragment: UpgradeSubscriptionFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Anything other than a non-null Boolean makes this cast throw.
        fragment.flagEnabled = it as Boolean
    }
}
