/*
 * Creates and opens the IMAGES table, which caches image bytes by url with creation and access
 * timestamps, and runs raw statements for the cache tasks. Upgrades and downgrades both drop the
 * table and recreate it, so any version change loses every cached image.
 */
package app.imagecache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ImageDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Changing this triggers onUpgrade or onDowngrade, which wipes the cache.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "CF_IMAGES";

    public ImageDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * compileStatement runs a single statement and returns no rows, so this suits table changes
     * and deletes, not queries.
     */
    public void executeSql(final SQLiteDatabase db, final String sql) {
        db.compileStatement(sql).execute();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        executeSql(db, "create table IMAGES(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "url TEXT NOT NULL, " +
                "created_timestamp INTEGER NOT NULL, " +
                "accessed_timestamp INTEGER NOT NULL, " +
                "image BLOB );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        executeSql(db,"DROP TABLE IF EXISTS IMAGES;");

        executeSql(db, "create table IMAGES(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "url TEXT NOT NULL, " +
                "created_timestamp INTEGER NOT NULL, " +
                "accessed_timestamp INTEGER NOT NULL, " +
                "image BLOB );");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        executeSql(db,"DROP TABLE IF EXISTS IMAGES;");

        executeSql(db, "create table IMAGES(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "url TEXT NOT NULL, " +
                "created_timestamp INTEGER NOT NULL, " +
                "accessed_timestamp INTEGER NOT NULL, " +
                "image BLOB );");
    }

    /**
     * Keeps the 50 rows with the latest accessed_timestamp and deletes the rest; with 60 rows, the
     * 10 least recently accessed go.
     */
    protected static final String CACHE_TRIM_FROM_ACCESSED_TIMESTAMP =
            "DELETE FROM IMAGES WHERE _id NOT IN ( SELECT _id FROM IMAGES ORDER BY accessed_timestamp DESC LIMIT 50)";
}
