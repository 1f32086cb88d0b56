package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileMessage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final View readUnreadIcon;

  @NonNull
  public final TextView timeTxt;

  /**
   * profileMessage, profileName and timeTxt are all TextView, so their positions must match the
   * declaration or text lands in the wrong view. readUnreadIcon is a plain View.
   */
  public MessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout messageRelativeLayout, @NonNull ConstraintLayout nameParent,
      @NonNull ImageView profileImage, @NonNull TextView profileMessage,
      @NonNull TextView profileName, @NonNull View readUnreadIcon, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.profileMessage = profileMessage;
    this.profileName = profileName;
    this.readUnreadIcon = readUnreadIcon;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
