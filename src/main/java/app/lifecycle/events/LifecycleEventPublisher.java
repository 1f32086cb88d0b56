/*
 * EventPublisher for LifecycleEvent values; transformResponse casts each response, so anything
 * else throws ClassCastException while null passes through.
 */
package app.lifecycle.events;

import event.publish.EventPublisher;

import java.util.concurrent.ExecutorService;

public class LifecycleEventPublisher extends EventPublisher {
    public LifecycleEventPublisher(ExecutorService executorService) {
        super(executorService);
    }

    @Override
    public Object transformResponse(Object response) {
        return (LifecycleEvent) response;
    }
}
