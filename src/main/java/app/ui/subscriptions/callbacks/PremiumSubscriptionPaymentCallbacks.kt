/*
 * Forwards checkout results to PremiumSubscriptionFragment. Success clears its
 * returning-from-purchase flag, and an error passes the failed order id to observeOrderCreation as
 * an "order_id" map entry.
 */
package app.ui.subscriptions.callbacks

import app.billing.PaymentCallback
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment

internal class PremiumSubscriptionPaymentCallbacks(
    private val fragment: PremiumSubscriptionFragment
) : PaymentCallback {
    override fun onSuccess() {
        fragment.isReturningFromPurchase = false
    }

    override fun onError(orderId: String) {
        fragment.observeOrderCreation(hashMapOf("order_id" to orderId))
    }
}
