/*
 * Binds a live front-camera preview and a still-capture use case to the fragment's view lifecycle.
 * It builds a Preview that draws on the layout's preview surface and stores a new ImageCapture on
 * the fragment for later shutter taps. It then drops any earlier bindings on the provider before
 * binding both use cases.
 */
package d.b.a.o.verification;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.ImageCapture;

import com.brirafen.app.ui.verification.GetGestureVerifiedFragment;

import app.ui.binding.CameraCaptureBinding;

public final class BindCameraRunnable implements Runnable {
    public final GetGestureVerifiedFragment fragment;
    public final androidx.camera.lifecycle.ProcessCameraProvider cameraProvider;

    public BindCameraRunnable(GetGestureVerifiedFragment fragment, androidx.camera.lifecycle.ProcessCameraProvider cameraProvider) {
        this.fragment = fragment;
        this.cameraProvider = cameraProvider;
    }

    @Override
    public final void run() {
        Preview preview = new Preview.Builder().build();
        CameraCaptureBinding binding = fragment.binding;
        preview.setSurfaceProvider(binding.cameraPreview.getSurfaceProvider());
        // Stored on the fragment because the take-photo handler reads it from there and does
        // nothing while it is null.
        fragment.imageCapture = new ImageCapture.Builder().build();
        CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
        try {
            // Rebind the preview and capture use cases to the front camera
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(fragment.getViewLifecycleOwner(), cameraSelector, preview, fragment.imageCapture);
        } catch (Exception e) {
            // A failed bind is only logged, and the fragment keeps the new ImageCapture even
            // though it was not bound.
            Log.e("TAG", "Use case binding failed", e);
        }
    }
}
