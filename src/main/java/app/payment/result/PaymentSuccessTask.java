/*
 * Runnable that PaymentResultHandler posts to the UI thread to pass a successful result's message
 * to the callback's onPaymentVerify, reading callbackRef again when it runs.
 */
package app.payment.result;

public final class PaymentSuccessTask implements Runnable {
    public final PaymentResultHandler owner;
    public final PaymentResultHandler.PaymentResult result;

    public PaymentSuccessTask(PaymentResultHandler owner, PaymentResultHandler.PaymentResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        this.owner.callbackRef.get().onPaymentVerify(this.result.message);
    }
}
