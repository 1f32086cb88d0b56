/*
 * Binds the views of a camera capture layout: a CameraX PreviewView, cancel and capture buttons
 * and a ShapeableImageView, under a ConstraintLayout root. bind finds each child by id inside a
 * labeled block, where a null result breaks out with id naming that view. On success it passes the
 * views to the constructor, and on a break it throws with the id's resource name.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import com.neetho.app.R;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CameraCaptureBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PreviewView cameraPreview;
    public final ImageView cancelButton;
    public final ImageView captureButton;
    public final ShapeableImageView gestureAvatar;

    /**
     * Assigns the arguments to the fields of the same name; bind is the path that checks they are
     * non-null first.
     */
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

  /**
   * Finds each view of gesture_camera_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static CameraCaptureBinding bind(@NonNull View rootView) {
    // id lives outside the block so the throw below can still read the id of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.camera_preview;
      PreviewView cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageView captureButton = rootView.findViewById(id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.gesture_avatar;
      ShapeableImageView gestureAvatar = rootView.findViewById(id);
      if (gestureAvatar == null) {
        break missingId;
      }

      // layout_captured is checked last, so it is named in the exception only when the four
      // earlier views were all found.
      id = R.id.layout_captured;
      ConstraintLayout layoutCaptured = rootView.findViewById(id);
      if (layoutCaptured == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new CameraCaptureBinding((ConstraintLayout) rootView, cameraPreview, cancelButton, captureButton, gestureAvatar, layoutCaptured);
    }
    // This is reached only through a break; getResourceName gives the readable name of the failed
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
