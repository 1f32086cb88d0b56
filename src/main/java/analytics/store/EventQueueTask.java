/*
 * Buffers a named event with its params in the service's in-memory queue and forwards the whole
 * buffer to the queue's listener once one is available. Until then events pile up, capped by
 * dropping the oldest; when a listener is present, the next run delivers every buffered event in
 * arrival order and empties the buffer.
 */
package analytics.store;

import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class EventQueueTask implements Runnable {
    public final AnalyticsService service;
    public final String eventName;
    public final Map params;

    public EventQueueTask(AnalyticsService service, String eventName, Map params) {
        this.service = service;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run() {
        AnalyticsService service = this.service;
        String eventName = this.eventName;
        Map params = this.params;
        EventQueue queue = service.queue;

        // Drops the oldest entry once more than 24 are held, so after the add at most 25 remain:
        // with 25 queued, one is removed and the new event brings it back to 25.
        if (queue.events.size() > 24) {
            queue.events.remove(0);
        }

        queue.events.add(new EventQueue.QueuedEvent(eventName, params));

        if (queue.listener.get() != null && queue.events.size() > 0) {
            // Send all the previous Events:
            for (EventQueue.QueuedEvent queuedEvent : queue.events) {
                // The listener is read again for each event, so if it disappears midway the
                // remaining events are skipped yet still cleared below.
                if (queue.listener.get() != null) {
                    queue.listener.get().onEvent(queuedEvent.name, queuedEvent.params);
                }
            }

            queue.events.clear();
        }
    }
}
