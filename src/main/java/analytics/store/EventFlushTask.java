/*
 * Starts an upload round by pairing a new EventSendCallback with a PaymentEventLoad and queuing
 * the load on the database's executor, so stored payments are read there and the loaded list goes
 * to the callback for sending.
 */
package analytics.store;

public final class EventFlushTask implements Runnable {
    public final AnalyticsService service;

    public EventFlushTask(AnalyticsService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        AnalyticsService service = this.service;
        AnalyticsDatabase database = service.database;
        EventSendCallback eventSendCallback = new EventSendCallback(service);

        database.executorService.execute(new PaymentEventLoad(database, eventSendCallback));
    }
}
