package app.ui.subscriptions.callbacks

import app.billing.PaymentCallback
import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment

class UpgradePlusPaymentListener(val fragment: UpgradePlusToSelectFragment) : PaymentCallback {
    override fun onSuccess() {
        // Only success clears the pending flag; an error leaves it set.
        fragment.purchasePending = false
    }

    override fun onError(orderId: String) {
        // Each error starts a new confirmPayment request with its own observer, bound to the view
        // lifecycle.
        fragment.buyExtraNotesViewModel.confirmPayment(hashMapOf("order_id" to orderId))
            .observe(fragment.viewLifecycleOwner, UpgradePlusToSelectObserver(UpgradePlusResponseObserver2(fragment)))
    }
}
