/*
 * Writes one user event as a row in USER_EVENT, copying its id, name, network type, free RAM,
 * extra-params string and timestamp, and does nothing when the id is blank.
 */
package analytics.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import analytics.store.entity.UserEvent;
import app.media.AppUtils;

@SuppressWarnings({"rawtypes"})
public final class UserEventInsert implements Runnable {
    public final AnalyticsDatabase database;
    public final UserEvent event;

    public UserEventInsert(AnalyticsDatabase database, UserEvent event) {
        this.database = database;
        this.event = event;
    }

    @Override
    public final void run() {
        AnalyticsDatabase database = this.database;
        UserEvent event = this.event;

        if (!AppUtils.isBlank(event.id)) {
            final SQLiteDatabase db = database.helper.getWritableDatabase();
            final ContentValues values = new ContentValues();

            values.put("_id", event.id);
            values.put("name", event.name);
            values.put("network_type", event.networkType);
            values.put("free_ram", event.freeRam);
            values.put("extra_params", event.extraParams);
            values.put("timestamp", event.timestamp);

            // Unlike PaymentEventInsert there is no existence check. SQLiteDatabase.insert reports
            // a failure, such as a constraint violation, by returning -1 rather than throwing, and
            // that result is ignored.
            db.insert("USER_EVENT", null, values);
        }
    }
}
