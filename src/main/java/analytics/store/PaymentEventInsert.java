/*
 * Stores one payment's header row in PAYMENT_EVENT unless its id is blank or already present.
 * Repeated inserts of the same payment therefore keep the first row, and later field values are
 * discarded.
 */
package analytics.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import analytics.store.entity.PaymentEvent;
import app.media.AppUtils;

@SuppressWarnings({"rawtypes"})
public final class PaymentEventInsert implements Runnable {
    public final AnalyticsDatabase database;
    public final PaymentEvent event;

    public PaymentEventInsert(AnalyticsDatabase database, PaymentEvent event) {
        this.database = database;
        this.event = event;
    }

    @Override
    public final void run() {
        final AnalyticsDatabase database = this.database;
        final PaymentEvent paymentEvent = this.event;

        // Blank ids are skipped before any database access, so no connection is opened for them.
        if (AppUtils.isBlank(paymentEvent.id)) {
            return;
        }

        final SQLiteDatabase db = database.helper.getWritableDatabase();
        final String[] foundExisting = {paymentEvent.id};
        final Cursor existing =
                db.query(
                        "PAYMENT_EVENT",
                        new String[] {"_id"},
                        "_id = ?",
                        foundExisting,
                        null,
                        null,
                        null
                );

        // The cursor is needed only for its count and is closed before inserting; a count above
        // zero means this id was inserted earlier.
        final boolean exists = existing.getCount() > 0;
        existing.close();

        if (!exists) {
            final ContentValues values = new ContentValues();

            values.put("_id", paymentEvent.id);
            values.put("environment", paymentEvent.environment);
            values.put("sdk_version", paymentEvent.sdkVersion);
            values.put("release_version", paymentEvent.releaseVersion);
            values.put("source", paymentEvent.source);
            values.put("request_id", paymentEvent.requestId);
            values.put("contexts", paymentEvent.contexts);
            // PaymentEventLoad orders by this column, so the stored timestamp decides which
            // payments are sent first.
            values.put("timestamp", paymentEvent.timestamp);

            db.insert("PAYMENT_EVENT", null, values);
        }
    }
}
