/*
 * Runnable that PaymentResultHandler posts to the UI thread to pass a failed result's error and
 * message to the callback's onPaymentFailure, with the callback read from callbackRef when the
 * task runs.
 */
package app.payment.result;

public final class PaymentFailureTask implements Runnable {
    public final PaymentResultHandler owner;
    public final PaymentResultHandler.PaymentResult result;

    public PaymentFailureTask(PaymentResultHandler owner, PaymentResultHandler.PaymentResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        this.owner.callbackRef.get().onPaymentFailure(this.result.error, this.result.message);
    }
}
