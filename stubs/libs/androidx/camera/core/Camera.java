// Stand-in for androidx.camera:camera-core (Camera), which the registry does not serve: the camera
// that use cases were bound to.
package androidx.camera.core;

public interface Camera {
}
