/*
 * Holds a message dialog's RelativeLayout root, its action button, and its title and message text
 * views. It has no bind or inflate method, so callers construct it from views they have already
 * found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The image argument is accepted, but no field keeps it.
   */
  public MessageDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button actionBtn,
      @NonNull ImageView image, @NonNull TextView messageTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
