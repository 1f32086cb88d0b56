/*
 * Starts payment verification on the modal activity reached through the callback. The order ID is
 * read from the CFPersistence singleton only when run executes, not when the runnable is created.
 */
package ui.callbacks;

import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.ui.CFCoreModalActivity$1;

public final class VerifyPaymentRunnable implements Runnable {

    public final CFCoreModalActivity$1 callback;

    public VerifyPaymentRunnable(CFCoreModalActivity$1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.this$0.onVerifyPayment(CFPersistence.getInstance().getOrderId());
    }
}
