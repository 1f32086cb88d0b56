/*
 * Wraps a ConstraintLayout root for the ViewBinding interface. The ProgressBar argument is not
 * kept, so only the root is reachable, through the final field or getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ProgressOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar customProgressBar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
