package app.ui.subscriptions.callbacks

import app.billing.PaymentCallback
import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment

class SubscriptionPaymentCallback(
    private val fragment: UpgradeSubscriptionFragment
) : PaymentCallback {

    override fun onSuccess() {
        // Success only clears keepBinding and sends no further request.
        fragment.isProcessing = false
    }

    /**
     * The failed order id is sent back through confirmPayment. The result is observed with the view's
     * lifecycle, so it stops when the view is destroyed.
     */
    override fun onError(orderId: String) {
        val requestBody = hashMapOf("order_id" to orderId)
        fragment.viewModel.confirmPayment(requestBody)
            .observe(fragment.viewLifecycleOwner, UpgradeSubscriptionObserver2(UpgradeSubscriptionStateHandler(fragment)))
    }
}
