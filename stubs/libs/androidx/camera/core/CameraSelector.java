// Stand-in for androidx.camera:camera-core (CameraSelector), which the registry does not serve: which
// of the device's cameras to use.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
