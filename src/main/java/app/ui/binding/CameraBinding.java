package app.ui.binding;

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

  /**
   * Every argument is stored. cancelButton and captureButton are both Button, so passing them in
   * the wrong order compiles and swaps their roles.
   */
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

}
