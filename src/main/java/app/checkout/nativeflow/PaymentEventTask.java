/*
 * Runnable that publishes a PaymentResult with code 1, the transaction ID as its message and no
 * error through the shared PaymentResultHandler instance.
 */
package app.checkout.nativeflow;

import app.payment.result.PaymentResultHandler;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

public final class PaymentEventTask implements Runnable{
    public final String txnId;

    public PaymentEventTask(String txnId) {
        this.txnId = txnId;
    }

    @Override
    public final void run() {
        String txnId = this.txnId;
        // static read; keeps the activity class initialized
        int unused = CashfreeNativeCheckoutActivity.i;
        // instance starts as null, so it must be assigned before this runs.
        PaymentResultHandler.instance.publishEvent(new PaymentResultHandler.PaymentResult(1, txnId, null));
    }
}
