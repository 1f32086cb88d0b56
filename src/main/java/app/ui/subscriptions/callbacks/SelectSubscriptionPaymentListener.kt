/*
 * Handles payment results: success clears the fragment's pending-purchase flag, and an error
 * resubmits the failed order ID through the fragment's createOrder.
 */
package app.ui.subscriptions.callbacks

import app.billing.PaymentCallback
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment

class SelectSubscriptionPaymentListener(val fragment: SelectSubscriptionFragment) : PaymentCallback {
    override fun onSuccess() {
        fragment.purchasePending = false
    }

    override fun onError(orderId: String) {
        fragment.createOrder(hashMapOf("order_id" to orderId))
    }
}
