/*
 * Reads up to 20 of the oldest stored payments, attaches to each its user events and exceptions
 * fetched from the database by payment id, then hands the list to the callback. EventFlushTask
 * runs it on the database's executor with an EventSendCallback, which uploads each payment. Rows
 * are removed only later by EventDeleteCallback, so a payment whose callback does not get true is
 * loaded again on a later run.
 */
package analytics.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import analytics.store.entity.PaymentEvent;
import event.log.Logger;
import event.publish.ResultCallback;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes"})
public final class PaymentEventLoad implements Runnable {
    public final AnalyticsDatabase database;
    public final ResultCallback callback;

    public PaymentEventLoad(AnalyticsDatabase database, ResultCallback callback) {
        this.database = database;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AnalyticsDatabase database = this.database;
        ResultCallback callback = this.callback;

        final SQLiteDatabase db = database.helper.getReadableDatabase();
        // Selects every column, oldest timestamp first, limited to 20 rows: with 35 stored
        // payments the 20 earliest come back and the other 15 wait until earlier ones are deleted.
        final Cursor result =
                db.query(
                        "PAYMENT_EVENT",
                        null,
                        null,
                        null,
                        null,
                        null,
                        "timestamp ASC",
                        " 20"
                );

        final List<PaymentEvent> events = new ArrayList<>();

        try {
            while (result.moveToNext()) {
                final String paymentId =
                        result.getString(result.getColumnIndexOrThrow("_id"));
                // Arguments follow the PaymentEvent constructor's order, which differs from
                // PaymentEventInsert's column order: source and request_id come before
                // release_version here. Since all are strings, swapping them would mix fields
                // without any error.
                final PaymentEvent event =
                        new PaymentEvent(
                                paymentId,
                                result.getString(
                                        result.getColumnIndexOrThrow("environment")
                                ),
                                result.getString(
                                        result.getColumnIndexOrThrow("sdk_version")
                                ),
                                result.getString(
                                        result.getColumnIndexOrThrow("source")
                                ),
                                result.getString(
                                        result.getColumnIndexOrThrow("request_id")
                                ),
                                result.getString(
                                        result.getColumnIndexOrThrow(
                                                "release_version"
                                        )
                                ),
                                result.getString(
                                        result.getColumnIndexOrThrow("contexts")
                                ),
                                result.getLong(
                                        result.getColumnIndexOrThrow("timestamp")
                                ),
                                null
                        );

                // Children are fetched by payment id through the database, adding two queries for
                // each of up to 20 rows.
                event.userEvents = database.getUserEvents(paymentId);
                event.userExceptions = database.getUserExceptions(paymentId);
                events.add(event);
            }
        } catch (IllegalArgumentException ex) {
            Logger.getInstance()
                    .error(
                            "CFAnalyticsDatabase",
                            "Handled Gracefully, message: " + ex.getMessage()
                    );
        } finally {
            // Closing in finally releases the cursor whether the loop ends normally or through the
            // caught exception.
            result.close();
        }

        // Reached after normal completion and after a caught column error alike, with an empty
        // list when the table is empty or the first row fails.
        callback.onResult(events);
    }
}
