/*
 * Binds the front camera to a GetVerifiedFragment's view lifecycle with two use cases: a live
 * preview and still-image capture. When run, it builds a Preview that draws into the fragment's
 * cameraPreview view. It stores a new ImageCapture on the fragment, where TakePhotoClickListener
 * later reads it, and then rebinds the provider. A binding failure is logged, not thrown.
 */
package app.ui.home.callbacks;

import android.util.Log;

import app.ui.binding.CameraBinding;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.brirafen.app.ui.home.GetVerifiedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBindingRunnable implements Runnable {
    public final GetVerifiedFragment getVerifiedFragment;
    public final ProcessCameraProvider processCameraProvider;

    public CameraBindingRunnable(GetVerifiedFragment getVerifiedFragment, ProcessCameraProvider processCameraProvider) {
        this.getVerifiedFragment = getVerifiedFragment;
        this.processCameraProvider = processCameraProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GetVerifiedFragment getVerifiedFragment = this.getVerifiedFragment;
        ProcessCameraProvider processCameraProvider = this.processCameraProvider;
        Intrinsics.checkNotNullParameter(getVerifiedFragment, "this$0");
        Preview preview = new Preview.Builder().build();
        CameraBinding cameraBinding = getVerifiedFragment.binding;
        // checkNotNull throws if the fragment's binding is null when this runs, so the preview
        // always has a target view.
        Intrinsics.checkNotNull(cameraBinding);
        preview.setSurfaceProvider(cameraBinding.cameraPreview.getSurfaceProvider());
        Intrinsics.checkNotNullExpressionValue(preview, "Builder()\n              \u2026ovider)\n                }");
        // Assigned before the binding attempt, so the field holds this ImageCapture even if
        // binding then fails.
        getVerifiedFragment.imageCapture = new ImageCapture.Builder().build();
        CameraSelector DEFAULT_FRONT_CAMERA = CameraSelector.DEFAULT_FRONT_CAMERA;
        Intrinsics.checkNotNullExpressionValue(DEFAULT_FRONT_CAMERA, "DEFAULT_FRONT_CAMERA");
        try {
            // Clearing every use case bound to this provider first lets this runnable be run again
            // without stacking new bindings on old ones.
            processCameraProvider.unbindAll();
            // Binding to the view's lifecycle owner, not the fragment's, ties the camera's open
            // and close to the fragment's view.
            processCameraProvider.bindToLifecycle(getVerifiedFragment.getViewLifecycleOwner(), DEFAULT_FRONT_CAMERA, preview, getVerifiedFragment.imageCapture);
        } catch (Exception e) {
            Log.e("TAG", "Use case binding failed", e);
        }
    }
}
