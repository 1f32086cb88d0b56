package app.ui.subscriptions.callbacks

import app.billing.PaymentCallback
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment

/**
 * Payment callback of [PlusSubscriptionFragment]: re-enables the order button
 * or hands a returned order id to the order creation call.
 */
class PlusPaymentListener(
    private val fragment: PlusSubscriptionFragment
) : PaymentCallback {
    override fun onSuccess() {
        fragment.keepBinding = false
    }

    /**
     * Unlike onSuccess, this does not clear the click guard; it only passes the returned id on as
     * "order_id".
     */
    override fun onError(orderId: String) {
        PlusSubscriptionFragment.observeOrderCreation(fragment, hashMapOf("order_id" to orderId))
    }
}
