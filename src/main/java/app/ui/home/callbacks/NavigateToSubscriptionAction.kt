/*
 * Implements a no-argument function so it can be handed wherever a () -> Unit callback is
 * expected. Each invoke builds a fresh Bundle carrying the Int key "position".
 */
package app.ui.home.callbacks

import android.os.Bundle
import com.neetho.app.R

/**
 * Opens the subscription purchase screen at position 2.
 */
class NavigateToSubscriptionAction(
    private val hostFragment: DiscoverFragment,
) : () -> Unit {
    override fun invoke() {
        hostFragment.navController.navigate(
            R.id.buy_subscription,
            Bundle().apply { putInt("position", 2) }
        )
    }
}
