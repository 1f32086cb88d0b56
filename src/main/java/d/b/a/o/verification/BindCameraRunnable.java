package d.b.a.o.verification;

import android.util.Log;

import c.e.b.o1;
import c.e.b.o2;
import c.e.b.y1;

import com.brirafen.app.ui.verification.GetGestureVerifiedFragment;

import app.ui.binding.CameraCaptureBinding;

public final class BindCameraRunnable implements Runnable {
    public final GetGestureVerifiedFragment fragment;
    public final c.e.c.c_2 cameraProvider;

    public BindCameraRunnable(GetGestureVerifiedFragment fragment, c.e.c.c_2 cameraProvider) {
        this.fragment = fragment;
        this.cameraProvider = cameraProvider;
    }

    @Override
    public final void run() {
        o2 preview = new o2.b_2().c();
        CameraCaptureBinding binding = fragment.binding;
        preview.w(binding.cameraPreview.getSurfaceProvider());
        fragment.imageCapture = new y1.e_2().c();
        o1 cameraSelector = o1.a;
        try {
            // Rebind the preview and capture use cases to the front camera
            cameraProvider.c();
            cameraProvider.a(fragment.getViewLifecycleOwner(), cameraSelector, preview, fragment.imageCapture);
        } catch (Exception e) {
            Log.e("TAG", "Use case binding failed", e);
        }
    }
}
