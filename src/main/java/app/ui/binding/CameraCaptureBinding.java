package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Camera capture screen binding. cameraPreview is a CameraX PreviewView, which a Preview use case
 * renders into once its surface provider is set.
 */
public final class CameraCaptureBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PreviewView cameraPreview;
    public final ImageView cancelButton;
    public final ImageView captureButton;
    public final ShapeableImageView gestureAvatar;

    public CameraCaptureBinding(ConstraintLayout rootView, PreviewView cameraPreview, ImageView cancelButton,
            ImageView captureButton, ShapeableImageView gestureAvatar, ConstraintLayout layoutCaptured) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.cancelButton = cancelButton;
        this.captureButton = captureButton;
        this.gestureAvatar = gestureAvatar;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
