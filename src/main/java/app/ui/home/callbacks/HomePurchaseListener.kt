/*
 * Billing callback for HomeFragment: onAction sets the purchases flag in preferences and passes
 * the current purchases to the navigator, and onResult hands purchase data to
 * billing.handlePurchase; loaded items are ignored.
 */
package app.ui.home.callbacks

import app.billing.ActionCallback2
import com.brirafen.app.ui.home.HomeFragment
import com.android.billingclient.api.SkuDetails
import kotlin.Pair

class HomePurchaseListener(private val fragment: HomeFragment) : ActionCallback2 {

    override fun onAction() {
        fragment.getPreferences().setFlag("purchases", true)
        val home = fragment
        home.navigator.update(home.billing.getPurchases())
    }

    override fun onItemsLoaded(skuList: List<SkuDetails>) {
    }

    override fun onResult(purchaseData: Pair<String, String>) {
        fragment.billing.handlePurchase(purchaseData)
    }
}
