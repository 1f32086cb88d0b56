/*
 * Groups the image database helper, created from the context, with an executor; the cache tasks
 * reach the database through dbHelper.
 */
package app.imagecache;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class ImageCache {

    public final ExecutorService executor;
    public final ImageDatabaseHelper dbHelper;

    public ImageCache(
            Context context,
            ExecutorService executor) {

        dbHelper = new ImageDatabaseHelper(context);
        this.executor = executor;
    }

}
