/*
 * Gathers a RelativeLayout root, an ImageView and four TextViews passed to the constructor into
 * final fields, and returns that root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView titleText;

  /**
   * background is filled from the ImageView argument imageBackground, not from the Guideline
   * parameter of the same name, which is not stored.
   */
  public DialogBinding(@NonNull RelativeLayout rootView, @NonNull Guideline background,
      @NonNull ImageView imageBackground, @NonNull TextView leftBtn, @NonNull TextView messageTv,
      @NonNull TextView rightBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.background = imageBackground;
    this.leftButton = leftBtn;
    this.messageText = messageTv;
    this.rightButton = rightBtn;
    this.titleText = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
