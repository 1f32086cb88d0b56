/*
 * Subscriber that PaymentResultHandler registers on itself; each event is cast to PaymentResult
 * and kept as pendingResult before handleResult runs, which clears it only when a callback is
 * there to receive it.
 */
package app.payment.result;

import event.publish.EventPublisher;

public final class PaymentResultCallback implements EventPublisher.Subscriber {
    public final PaymentResultHandler owner;

    public PaymentResultCallback(PaymentResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object event) {
        PaymentResultHandler.PaymentResult result = (PaymentResultHandler.PaymentResult) event;
        owner.pendingResult = result;
        owner.handleResult(result);
    }
}
