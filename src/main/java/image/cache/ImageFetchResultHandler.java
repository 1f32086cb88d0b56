/*
 * Decides what follows a disk lookup. A byte array goes straight to the caller's callback. A null
 * result starts a network download, and its outcome goes to an ImageResponseListener built from
 * the same notifier, disk store, url and callback. Every field is set once in the constructor, so
 * one handler serves exactly one url and one callback.
 */
package image.cache;

import event.publish.ResultCallback;
import app.imagecache.ImageCache;
import app.imagenetwork.ImageNetworkRequest;
import app.http.sslpin.NetworkChecks;
import app.http.sslpin.NetworkRequest;

public final class ImageFetchResultHandler implements ResultCallback {

    public final String url;
    public final ImageFetchCallback listener;
    public final ImageFetchNotifier cache;
    public final ImageCache diskStore;
    public final NetworkChecks networkChecks;

    public ImageFetchResultHandler(final ImageFetchNotifier cache,
                                   final ImageFetchCallback listener,
                                   final ImageCache diskStore,
                                   final String url,
                                   final NetworkChecks networkChecks) {
        this.cache = cache;
        this.listener = listener;
        this.diskStore = diskStore;
        this.url = url;
        this.networkChecks = networkChecks;
    }

    @Override
    public final void onResult(final Object result) {
        final ImageFetchNotifier cache = this.cache;
        final ImageFetchCallback listener = this.listener;
        final ImageCache diskStore = this.diskStore;
        final String url = this.url;
        final NetworkChecks networkChecks = this.networkChecks;
        // The result must be a byte array or null; any other type throws ClassCastException here.
        final byte[] bytes = (byte[]) result; // null means the image has to be downloaded
        if (bytes != null) {
            if (listener != null) {
                listener.onImageFetchSuccess(bytes);
            }
        } else {
            // The download runs on the disk store's executor and uses the stored network checks;
            // execute is given the url and a null second argument.
            ImageResponseListener responseListener = new ImageResponseListener(cache, diskStore, url, listener);
            NetworkRequest networkRequest = new ImageNetworkRequest(url, diskStore.executor);
            networkRequest.setResponseListener(responseListener);
            networkRequest.setNetworkChecks(networkChecks);
            networkRequest.execute(url, null);
        }
    }
}
