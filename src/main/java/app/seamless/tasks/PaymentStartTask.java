/*
 * Runnable that starts a payment for the seamless activity. It first posts ShowProgressTask to the
 * UI thread, then calls the core gateway service's doPayment with the stored payment.
 */
package app.seamless.tasks;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

public final class PaymentStartTask implements Runnable {
    public final CFDropSeamlessActivity activity;
    public final CFPayment payment;

    @Override
    public final void run() {
        CFDropSeamlessActivity activity = this.activity;
        CFPayment payment = this.payment;
        {
            // runOnUiThread only queues the task when called off the main thread, so the view may
            // become visible after doPayment has started. A CFException is printed and never
            // leaves run.
            try {

                activity.runOnUiThread(new ShowProgressTask(activity));
                CFCorePaymentGatewayService.getInstance().doPayment(activity, payment);
            } catch (CFException e) {
                e.printStackTrace();
            }
        }
    }

    public PaymentStartTask(CFDropSeamlessActivity activity, CFPayment payment) {
        this.activity = activity;
        this.payment = payment;
    }
}
