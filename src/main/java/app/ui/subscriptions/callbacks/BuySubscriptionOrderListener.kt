/*
 * Forwards payment results to BuySubscriptionFragment: success clears its returning-from-purchase
 * flag, and an error sends the order id to submitOrder under the key order_id.
 */
package app.ui.subscriptions.callbacks

import app.billing.PaymentCallback
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment

class BuySubscriptionOrderListener(val fragment: BuySubscriptionFragment) : PaymentCallback {
    override fun onSuccess() {
        fragment.isReturningFromPurchase = false
    }

    override fun onError(orderId: String) {
        fragment.submitOrder(mapOf("order_id" to orderId))
    }
}
