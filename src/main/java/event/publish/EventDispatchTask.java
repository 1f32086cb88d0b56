/*
 * Runnable queued by EventPublisher.publishEvent that converts one event with the publisher's
 * transformResponse and passes the result to each subscriber then in the publisher's set.
 */
package event.publish;

import java.util.Iterator;
import java.util.LinkedHashSet;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class EventDispatchTask implements Runnable {
    public final EventPublisher owner;
    public final Object event;

    public EventDispatchTask(EventPublisher owner, Object event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        final EventPublisher owner = this.owner;
        final Object event = this.event;
        //noinspection unchecked
        final Object transformedEvent = owner.transformResponse(event);

        // This is the publisher's live subscriber set, walked in subscription order, and every
        // subscriber receives the same object, transformed once per event.
        final LinkedHashSet<EventPublisher.Subscriber> subscribers = owner.cfEventCallbacks;
        for (Iterator iterator = subscribers.iterator(); iterator.hasNext();) {
            //noinspection unchecked
            ((EventPublisher.Subscriber) iterator.next()).onEvent(transformedEvent);
        }
    }
}
