/*
 * Holds a ConstraintLayout root and three TextViews given to the constructor as final fields. Only
 * the root and the three TextViews are stored, and getRoot returns the root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView rightButton;

  /**
   * The TextViews arrive in left, message, right order and are stored under matching field names.
   */
  public ConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline background,
      @NonNull TextView leftBtn, @NonNull TextView messageTv, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.leftButton = leftBtn;
    this.messageText = messageTv;
    this.rightButton = rightBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
