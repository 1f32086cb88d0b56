/*
 * Starts image loads: the constructor builds a disk store on the given executor, creates a
 * notifier and keeps the network checks, and fetchImage wires these into an
 * ImageFetchResultHandler that a LoadImageTask receives as its listener. The task runs on the disk
 * store's executor, which the handler and ImageResponseListener reuse for the download, the disk
 * write and the trim.
 */
package image.cache;

import android.content.Context;

import event.log.Logger;
import app.imagecache.ImageCache;
import app.imagecache.LoadImageTask;
import app.http.sslpin.NetworkChecks;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

public class ImageCacheService {

    private final static String TAG = "ImageCachingService";
    public final ImageCache diskStore;
    public final ImageFetchNotifier memoryCache;
    public final NetworkChecks networkChecks;
    public static ImageCacheService instance;

    public ImageCacheService(final Context context,
                             NetworkChecks networkChecks,
                             ExecutorService executorService) {
        diskStore = new ImageCache(context, executorService);
        memoryCache = new ImageFetchNotifier();
        this.networkChecks = networkChecks;
        // A sixteenth of the free memory in kilobytes, at least 2048
        long availableMemory = Runtime.getRuntime().freeMemory();
        // The division comes after the int cast: 64 MiB free gives 65536 KiB and then 4096, while
        // 16 MiB free gives 1024, which the next line raises to 2048. The value goes to the debug
        // log and the check below.
        int cacheSize = (int) (availableMemory / 1024) / 16;
        cacheSize = Math.max(cacheSize, 2048);
        Logger.getInstance().d(TAG, String.valueOf(cacheSize));
        if (cacheSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        new LinkedHashMap<String, byte[]>(0, 0.75f, true);
    }

    public void fetchImage(String url, ImageFetchCallback fetchCallback) {
        final ImageFetchNotifier cache = memoryCache;
        final NetworkChecks networkChecks = this.networkChecks;
        final ImageCache diskStore = this.diskStore;
        ImageFetchResultHandler listener = new ImageFetchResultHandler(
                cache,
                fetchCallback,
                diskStore,
                url,
                networkChecks
        );
        // Each call makes its own handler and task, so nothing merges repeated requests for the
        // same url.
        LoadImageTask task = new LoadImageTask(diskStore, url, listener);
        ExecutorService executorService = diskStore.executor;
        executorService.execute(task);
    }
}
