package app.ui.subscriptions.callbacks

import app.billing.PaymentCallback
import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment

internal class UpgradePlusPaymentCallbacks(
    private val fragment: UpgradePlusToPremiumFragment
) : PaymentCallback {
    /**
     * On success, the only action is to clear isReturningFromPurchase.
     */
    override fun onSuccess() {
        fragment.isReturningFromPurchase = false
    }

    /**
     * The failed order's id is sent to confirmPayment. The result is observed on the view lifecycle,
     * so observation ends when the view is destroyed.
     */
    override fun onError(orderId: String) {
        val requestCreateOrder = hashMapOf("order_id" to orderId)
        fragment.viewModel.confirmPayment(requestCreateOrder).observe(
            fragment.viewLifecycleOwner,
            UpgradePlusToPremiumObserverB(
                UpgradePlusResponseHandler(fragment)
            )
        )
    }
}
