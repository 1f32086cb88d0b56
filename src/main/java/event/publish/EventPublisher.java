/*
 * Generic publisher that converts each input event with the subclass's transformResponse and
 * delivers the result to every subscriber. publishEvent only queues an EventDispatchTask on the
 * executor, so transformation and delivery happen there after publishEvent returns.
 */
package event.publish;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;

public abstract class EventPublisher<I, O> {
    public final ExecutorService executorService;
    public final LinkedHashSet<Subscriber<O>> cfEventCallbacks;

    public EventPublisher(ExecutorService executorService) {
        this.executorService = executorService;
        this.cfEventCallbacks = new LinkedHashSet<>();
    }

    /**
     * The lock covers only the submission; the dispatch itself runs later on the executor, outside
     * it.
     */
    public synchronized void publishEvent(I event) {
        executorService.execute(new EventDispatchTask(this, event));
    }

    public void removeAllSubscribers() {
        cfEventCallbacks.clear();
    }

    /**
     * Subscribers are kept in a LinkedHashSet, so subscribing the same callback twice has no
     * effect and delivery follows first-subscription order.
     */
    public void subscribe(Subscriber<O> callback) {
        cfEventCallbacks.add(callback);
    }

    public void unSubscribe(Subscriber<O> callback) {
        cfEventCallbacks.remove(callback);
    }

    public abstract O transformResponse(I response);

    public interface Subscriber<T> {
        void onEvent(T transformedPayload);
    }
}
