/*
 * Runnable that, when run, publishes one payment result event carrying the stored message and
 * error through the shared PaymentResultHandler instance.
 */
package app.checkout.nativeflow;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.payment.result.PaymentResultHandler;

public final class ErrorEventTask implements Runnable {
    public final String message;
    public final CFErrorResponse error;

    public ErrorEventTask(String str, CFErrorResponse cFErrorResponse) {
        this.message = str;
        this.error = cFErrorResponse;
    }

    @Override
    public final void run() {
        // The result is built from the constant 2, then the message, then the error.
        PaymentResultHandler.INSTANCE.publishEvent(new PaymentResultHandler.PaymentResult(2, this.message, this.error));
    }
}
