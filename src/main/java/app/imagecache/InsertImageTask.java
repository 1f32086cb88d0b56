/*
 * Stores one image blob for a url with both timestamps set to the given value, then closes the
 * database. It does no lookup first, so inserting a url that is already present adds another row.
 */
package app.imagecache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class InsertImageTask
        implements Runnable {

    public final ImageCache cache;
    public final String url;
    public final byte[] image;
    public final long timestamp;

    public InsertImageTask(
            ImageCache imageCache,
            String url,
            byte[] image,
            long timestamp) {

        this.cache = imageCache;
        this.url = url;
        this.image = image;
        this.timestamp = timestamp;

    }

    @Override
    public void run() {
        final SQLiteDatabase db = cache.dbHelper.getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("image", image);
        // Pass seconds, because the trim and load code compare and write these in seconds.
        values.put("created_timestamp", timestamp);
        values.put("accessed_timestamp", timestamp);
        db.insert("IMAGES", null, values);
        db.close();
    }
}
