/*
 * Groups a RelativeLayout root with a read/unread indicator, a user image and a name text. There
 * is no bind method here, so whoever constructs it must supply views that are already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UserItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class can serve as this indicator.
   */
  @NonNull
  public final View readUnreadIcon;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  public UserItemBinding(@NonNull RelativeLayout rootView, @NonNull View readUnreadIcon,
      @NonNull ImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.readUnreadIcon = readUnreadIcon;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
