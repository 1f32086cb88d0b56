// Stand-in for androidx.camera:camera-core (Preview), which the registry does not serve: the preview
// use case. Once bound, it asks its surface provider for a surface; no frames follow.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    private static final Size RESOLUTION = new Size(640, 480);
    private SurfaceProvider surfaceProvider;

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        requestSurface();
    }

    @Override
    public void onBind(CameraSelector camera) {
        super.onBind(camera);
        requestSurface();
    }

    private void requestSurface() {
        if (surfaceProvider != null && getBoundCamera() != null) {
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(RESOLUTION));
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
