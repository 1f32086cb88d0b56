// Stand-in for androidx.camera:camera-core (ImageCaptureException), which the registry does not
// serve: why a capture failed, as one of ImageCapture's ERROR_ codes.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
