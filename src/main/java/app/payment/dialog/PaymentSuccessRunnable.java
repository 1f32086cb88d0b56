/*
 * Final step of a verified QR payment. It records the transaction state as SUCCESS, reports the
 * session's order ID through the owning dialog's verification listener, and dismisses that dialog.
 */
package app.payment.dialog;

import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public final class PaymentSuccessRunnable implements Runnable {
    public final DelayedAnimationListener qrDialogHolder;
    public final CFDropCheckoutPayment payment;

    public PaymentSuccessRunnable(DelayedAnimationListener qrDialogHolder, CFDropCheckoutPayment payment) {
        this.qrDialogHolder = qrDialogHolder;
        this.payment = payment;
    }

    @Override
    public void run() {
        // The status is stored before the listener is notified, so code reacting to onPVVerified
        // can already read SUCCESS.
        CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
        qrDialogHolder.owner
                .verificationListener.onPVVerified(payment.getCfSession().getOrderId());
        qrDialogHolder.owner.dismiss();
    }
}
