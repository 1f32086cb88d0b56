/*
 * Turns the result of an image download into a callback. Every failure path (retries used up, an
 * error response, no network, cancellation) reports failure through ImageFetchNotifier. A
 * successful response is queued for storage and a cache trim before the bytes go to the caller.
 * Start and finish events are ignored.
 */
package image.cache;

import app.imagecache.CacheTrimTask;
import app.imagecache.ImageCache;
import app.imagecache.InsertImageTask;
import app.http.sslpin.RequestCallback;

public class ImageResponseListener implements RequestCallback {

    public final String url;
    public final ImageCache diskStore;
    public final ImageFetchCallback listener;
    public final ImageFetchNotifier cache;

    public ImageResponseListener(final ImageFetchNotifier cache,
                                 final ImageCache diskStore,
                                 final String url,
                                 final ImageFetchCallback listener) {
        this.cache = cache;
        this.diskStore = diskStore;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        // no op
    }

    @Override
    public void onErrorAfterRetry() {
        ImageFetchNotifier.notifyFailure(cache, listener);
    }

    @Override
    public void onError(final byte[] serverResponse) {
        ImageFetchNotifier.notifyFailure(cache, listener);
    }

    @Override
    public void onNetworkNotConnected() {
        ImageFetchNotifier.notifyFailure(cache, listener);
    }

    @Override
    public void onRequestCancelled() {
        ImageFetchNotifier.notifyFailure(cache, listener);
    }

    @Override
    public void onFinish() {
        // no op
    }

    @Override
    public void onResponse(final byte[] serverResponse) {
        // Save to disk cache
        final ImageCache diskStore = this.diskStore;
        String url = this.url;
        // The timestamp is stored in whole seconds: 12345678 ms becomes 12345.
        long modifiedTimestamp = System.currentTimeMillis() / 1000;
        diskStore.executor.execute(new InsertImageTask(diskStore, url, serverResponse, modifiedTimestamp));
        // Trim cache
        diskStore.executor.execute(new CacheTrimTask(diskStore));
        // Send for callback
        final ImageFetchCallback listener = this.listener;
        // This runs without waiting for the queued insert, so the caller may get the bytes before
        // they reach disk.
        if (listener != null) {
            listener.onImageFetchSuccess(serverResponse);
        }
    }
}
