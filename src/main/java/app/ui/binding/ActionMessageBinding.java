/*
 * Groups a RelativeLayout root with two TextViews that the caller supplies. Code reaches them
 * through final fields, and getRoot returns the same root the constructor received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActionMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView messageText;

  public ActionMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionBtn,
      @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.actionButton = actionBtn;
    this.messageText = messageTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
