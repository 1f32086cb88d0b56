/*
 * Ties a LinearLayout root to a CameraX PreviewView and two Buttons. bind checks for the preview,
 * cancel and capture ids in that order and builds the binding only when all three exist. The root
 * is cast to LinearLayout, so a different root type fails with ClassCastException.
 */
package app.ui.binding;

import com.neetho.app.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button captureButton;

  public CameraBinding(@NonNull LinearLayout rootView, @NonNull PreviewView cameraPreview,
      @NonNull Button cancelButton, @NonNull Button captureButton) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.cancelButton = cancelButton;
    this.captureButton = captureButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of get_verified_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which the code after the labelled block turns into a
    // resource name for the error message.
    int id;
    missingId: {
      id = R.id.camera_preview;
      PreviewView cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.capture_button;
      Button captureButton = rootView.findViewById(id);
      if (captureButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new CameraBinding((LinearLayout) rootView, cameraPreview, cancelButton, captureButton);
    }
    // Runs only after a break; the NullPointerException carries the resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
