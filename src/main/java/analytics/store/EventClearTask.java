/*
 * Empties the PAYMENT_EVENT, USER_EVENT and USER_EXCEPTION tables in one run with no row filter,
 * then closes the writable database it got from the helper.
 */
package analytics.store;

import android.database.sqlite.SQLiteDatabase;

public final class EventClearTask implements Runnable {
    public final AnalyticsDatabase database;

    public EventClearTask(AnalyticsDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        final SQLiteDatabase db = database.helper.getWritableDatabase();
        db.delete("PAYMENT_EVENT", null, null);
        db.delete("USER_EVENT", null, null);
        db.delete("USER_EXCEPTION", null, null);
        db.close();
    }
}
