/*
 * Looks up the cached blob for a url and, on a hit, refreshes that url's access time so trimming
 * keeps it. It then closes the database and hands the listener the blob, or null on a miss.
 */
package app.imagecache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import event.log.Logger;
import event.publish.ResultCallback;

public final class LoadImageTask
        implements Runnable {

    public final ImageCache cache;
    public final String url;
    public final ResultCallback listener;

    public LoadImageTask(
            ImageCache imageCache,
            String url,
            ResultCallback listener) {

        this.cache = imageCache;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        final SQLiteDatabase db = cache.dbHelper.getWritableDatabase();
        byte[] imageBlob = null;

        Cursor cursor = db.query(
                "IMAGES",
                null,
                "url = ?",
                new String[]{url},
                null,
                null,
                null
        );

        try {
            // With duplicate rows for a url, the blob of the last row the cursor returns wins.
            while(cursor.moveToNext()) {
                imageBlob = cursor.getBlob(cursor.getColumnIndexOrThrow("image"));
            }
        }
        catch (IllegalArgumentException ex) {
            Logger.getInstance().error("CFAnalyticsDatabase", "Handled Gracefully, message: " + ex.getMessage());
        }
        finally {
            cursor.close();
        }

        if (imageBlob != null) {

            long timestamp = System.currentTimeMillis() / 1000;

            final String whereClause = "url = ?";
            final String[] whereArgs = new String[]{url};
            final ContentValues updateValues = new ContentValues();
            updateValues.put("accessed_timestamp", timestamp);
            // Updates every row for the url, in seconds, which is the column the trim query orders
            // by.
            db.update("IMAGES", updateValues, whereClause, whereArgs);
        }

        db.close();
        // Runs on the task's thread, after the database is closed.
        listener.onResult(imageBlob);
    }
}
