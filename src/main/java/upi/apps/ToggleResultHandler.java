/*
 * Reacts to a boolean result: true queues an EventFlushTask and false queues an EventClearTask,
 * each only when the shared AnalyticsService is enabled. The handler keeps no state, so the single
 * static instance serves every caller.
 */
package upi.apps;

import analytics.store.AnalyticsDatabase;
import analytics.store.AnalyticsService;
import analytics.store.EventClearTask;
import analytics.store.EventFlushTask;
import event.publish.ResultCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ToggleResultHandler implements ResultCallback {

    public final static ToggleResultHandler instance = new ToggleResultHandler();

    @Override
    public final void onResult(final Object result) {
        // Unboxing throws if the result is null or not a Boolean.
        if ((boolean) result) {
            AnalyticsService service = AnalyticsService.instance;
            if (service.enabled) {
                // Each flush gets a new single-thread executor; shutdown still runs the queued
                // flush and then lets the thread end.
                ExecutorService flushExecutor = Executors.newSingleThreadExecutor();
                flushExecutor.execute(new EventFlushTask(service));
                flushExecutor.shutdown();
            }
        } else {
            AnalyticsService service = AnalyticsService.instance;
            if (service.enabled) {
                AnalyticsDatabase database = service.database;
                database.executor.execute(new EventClearTask(database));
            }
        }
    }
}
