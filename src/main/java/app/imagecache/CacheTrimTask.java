/*
 * Prunes the image table in two steps. It first deletes rows created 30 or more days ago. Then, if
 * more than 50 rows remain, it keeps only the 50 most recently accessed.
 */
package app.imagecache;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import event.log.Logger;

public final class CacheTrimTask
        implements Runnable {

    public final ImageCache cache;

    public CacheTrimTask(ImageCache imageCache) {
        cache = imageCache;
    }

    @Override
    public void run() {
        try {
            SQLiteDatabase db = cache.dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                // In seconds, like the stored timestamps: 30 days is 2,592,000, so at now =
                // 1,700,000,000, rows created at or before 1,697,408,000 go.
                long compareStamp = System.currentTimeMillis() / 1000 - 60 * 60 * 24 * 30; //30 days
                try {
                    cache.dbHelper.executeSql(db, "DELETE FROM IMAGES WHERE created_timestamp <= " + compareStamp);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            long count = DatabaseUtils.queryNumEntries(cache.dbHelper.getReadableDatabase(), "IMAGES");
            if (count > 50 && db.isOpen()) {
                db.compileStatement(ImageDatabaseHelper.CACHE_TRIM_FROM_ACCESSED_TIMESTAMP).execute();
            }

            db.close();
        }
        catch (Exception ex) {
            Logger.getInstance().error("ImageCachingDatabase", ex.getMessage());
        }
    }
}
