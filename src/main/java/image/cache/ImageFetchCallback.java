package image.cache;

/**
 * Implement this interface to get image fetching
 * callbacks
 * 
 */
public interface ImageFetchCallback {

    /**
     * Called when image is fetched successfully
     * 
     * @param responseBytes the fetched image bytes
     */
    public void onImageFetchSuccess(byte[] responseBytes);

    /**
     * Called when image fetching fails
     */
    public void onImageFetchFailure();
}
