/*
 * Receives the polling result for a QR payment. On completion it posts a RevealRunnable to the UI
 * thread to play the success animation on the dialog.
 */
package app.payment.dialog;

import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public class PaymentPollingListener implements PaymentVerificationDAO.PollingListener {

    public final QrCodeDialog verifyDialog;
    public final CFDropCheckoutPayment payment;

    public PaymentPollingListener(QrCodeDialog verifyDialog, CFDropCheckoutPayment payment) {
        this.verifyDialog = verifyDialog;
        this.payment = payment;
    }


    @Override
    public void onComplete() {
        // The reveal touches views, so it runs on the UI thread rather than on whichever thread
        // delivers this callback.
        ThreadUtil.runOnUIThread(new RevealRunnable(this, payment));
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onPending() {

    }
}
