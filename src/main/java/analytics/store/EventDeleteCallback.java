/*
 * Receives the outcome of uploading one stored payment. When that outcome is true, it removes the
 * payment's rows from PAYMENT_EVENT, USER_EVENT and USER_EXCEPTION, each matched on _id equal to
 * the payment id.
 */
package analytics.store;

import android.database.sqlite.SQLiteDatabase;

import analytics.store.entity.PaymentEvent;
import event.publish.ResultCallback;

@SuppressWarnings("boxing")
public final class EventDeleteCallback implements ResultCallback {
    public final AnalyticsService service;
    public final PaymentEvent paymentEvent;

    public EventDeleteCallback(AnalyticsService service, PaymentEvent paymentEvent) {
        this.service = service;
        this.paymentEvent = paymentEvent;
    }

    @Override
    public final void onResult(Object response) {
        AnalyticsService service = this.service;
        PaymentEvent paymentEvent = this.paymentEvent;
        Boolean result = (Boolean) response;

        // A false result deletes nothing, so the rows stay and the next PaymentEventLoad returns
        // them again.
        if (result) {
            final SQLiteDatabase db = ((DatabaseHolder) service.databaseHolder).database.helper
                    .getWritableDatabase();
            final String[] eq = {paymentEvent.id};

            db.delete("PAYMENT_EVENT", "_id = ?", eq);
            db.delete("USER_EVENT", "_id = ?", eq);
            db.delete("USER_EXCEPTION", "_id = ?", eq);
            db.close();
        }
    }
}
