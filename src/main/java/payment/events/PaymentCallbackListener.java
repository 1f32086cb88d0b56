/*
 * Forwards each published event to the payment callback bus, which delivers it.
 */
package payment.events;

import com.cashfree.pg.core.api.channel.CFCallbackEventBus;

import event.publish.EventPublisher;

public final class PaymentCallbackListener implements EventPublisher.Subscriber {

    public final CFCallbackEventBus eventBus;

    public PaymentCallbackListener(CFCallbackEventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public final void onEvent(Object object) {
        // The cast throws ClassCastException for any other event type. The event is stored on the
        // bus before triggerCallback runs, so the stored value is already current during delivery.
        eventBus.storedCFPaymentCallbackEvent = (CFCallbackEventBus.CFPaymentCallbackEvent) object;
        eventBus.triggerCallback(eventBus.storedCFPaymentCallbackEvent);
    }
}
