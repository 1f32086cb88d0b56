// Stand-in for androidx.camera:camera-core (UseCase), which the registry does not serve: a camera use
// case and whether it is bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
    private CameraSelector boundCamera;

    UseCase() {
    }

    /** Called by ProcessCameraProvider; null unbinds. */
    public void onBind(CameraSelector camera) {
        boundCamera = camera;
    }

    CameraSelector getBoundCamera() {
        return boundCamera;
    }
}
