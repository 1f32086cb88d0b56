/*
 * Writes one exception event into USER_EXCEPTION with its level, culprit, timestamp and values,
 * then runs an optional follow-up Runnable on the same thread.
 */
package analytics.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import analytics.store.exception.ExceptionEvent;
import app.media.AppUtils;

@SuppressWarnings({"rawtypes"})
public final class UserExceptionInsert implements Runnable {
    public final AnalyticsDatabase database;
    public final ExceptionEvent event;
    public final Runnable onDone;

    public UserExceptionInsert(
            AnalyticsDatabase database,
            final ExceptionEvent exceptionEvent,
            final Runnable onDone
    ) {
        this.database = database;
        this.event = exceptionEvent;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        AnalyticsDatabase database = this.database;
        ExceptionEvent event = this.event;
        Runnable onDone = this.onDone;

        // A blank id skips both the insert and onDone, so a caller waiting on onDone gets no
        // signal for such an event.
        if (!AppUtils.isBlank(event.id)) {
            final SQLiteDatabase db = database.helper.getWritableDatabase();
            final ContentValues values = new ContentValues();

            values.put("_id", event.id);
            values.put("exception_level", event.level);
            values.put("exception_culprit", event.culprit);
            values.put("timestamp", event.timestamp);
            values.put("exception_values", event.values);

            db.insert("USER_EXCEPTION", null, values);

            // onDone runs once insert returns, whether or not insert reported -1; a null onDone is
            // allowed.
            if (onDone != null) onDone.run();
        }
    }
}
