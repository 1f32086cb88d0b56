/*
 * Reports failures: notifyFailure ignores its cache argument and calls the failure method only on
 * a non-null listener.
 */
package image.cache;

public class ImageFetchNotifier {

    public static void notifyFailure(final ImageFetchNotifier cache, final ImageFetchCallback listener) {
        if (listener != null) {
            listener.onImageFetchFailure();
        }
    }
}
