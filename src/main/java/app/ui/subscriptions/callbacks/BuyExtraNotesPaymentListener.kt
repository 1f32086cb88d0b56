package app.ui.subscriptions.callbacks

import app.billing.PaymentCallback
import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment

/**
 * Payment callback of [BuyExtraNotesFragment]: re-enables the order button and,
 * when an order id is passed back, hands it to the order creation call.
 */
class BuyExtraNotesPaymentListener(private val fragment: BuyExtraNotesFragment) : PaymentCallback {
    /**
     * Clears the click guard so the order button can be pressed again.
     */
    override fun onSuccess() {
        fragment.isOrderButtonClicked = false
    }

    /**
     * Clears the guard first, then passes the returned id on under the key "order_id".
     */
    override fun onError(orderId: String) {
        fragment.isOrderButtonClicked = false
        fragment.observeOrderCreation(mapOf("order_id" to orderId))
    }
}
