/*
 * Counts the rows in PAYMENT_EVENT and reports to the callback, on the thread running this task, a
 * Boolean that is true when at least one stored payment exists and false for an empty table.
 */
package analytics.store;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import event.publish.ResultCallback;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PaymentEventExistsCheck implements Runnable {
    public final AnalyticsDatabase database;
    public final ResultCallback callback;

    public PaymentEventExistsCheck(AnalyticsDatabase database, ResultCallback callback) {
        this.database = database;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AnalyticsDatabase database = this.database;
        ResultCallback callback = this.callback;

        final SQLiteDatabase db = database.helper.getReadableDatabase();
        final long rows = DatabaseUtils.queryNumEntries(db, "PAYMENT_EVENT");

        callback.onResult(rows > 0);
    }
}
