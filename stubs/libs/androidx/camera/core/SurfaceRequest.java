// Stand-in for androidx.camera:camera-core (SurfaceRequest), which the registry does not serve: a
// preview's request for somewhere to show frames, of the given size.
package androidx.camera.core;

import android.util.Size;

public final class SurfaceRequest {
    private final Size resolution;

    SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}
