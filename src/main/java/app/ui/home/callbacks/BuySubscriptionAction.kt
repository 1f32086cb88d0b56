/*
 * Click action that, only while the invites fragment's showErrors flag is set, opens the
 * subscription purchase screen with position 1.
 */
package app.ui.home.callbacks

import android.os.Bundle
import com.neetho.app.R

class BuySubscriptionAction(private val fragment: InvitesFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.showErrors) {
            val navController = fragment.navController
            val bundle = Bundle()
            bundle.putInt("position", 1)
            navController.navigate(R.id.buy_subscription, bundle, null)
        }
    }
}
