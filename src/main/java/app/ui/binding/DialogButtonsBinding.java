package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a dialog with a title and two text buttons.
 */
public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * All three TextViews share a type, so passing them out of order still compiles but wires the
   * wrong labels.
   */
  public DialogButtonsBinding(@NonNull RelativeLayout rootView, @NonNull TextView leftBtn,
      @NonNull TextView rightBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
