package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog views: a RelativeLayout root with two images, a title, a message and an action control.
 */
public final class MessageDialogBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * actionBtn is typed TextView, not Button; it takes clicks through the usual View listener.
   */
  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageBlock;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  public MessageDialogBinding2(@NonNull RelativeLayout rootView, @NonNull TextView actionBtn,
      @NonNull ImageView imageBackground, @NonNull ImageView imageBlock,
      @NonNull TextView messageTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.imageBackground = imageBackground;
    this.imageBlock = imageBlock;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
