package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Every argument after the root is stored here, including the gradient ConstraintLayout.
 */
public final class ItemProfileImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gradient;

  @NonNull
  public final RelativeLayout imageHeader;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final RelativeLayout promptLayout;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView profileImage;

  /**
   * imageInvite becomes inviteImage, imagePromptLayout becomes promptLayout, and imagePromptText
   * becomes promptText. imagePromptText and location are both TextView, and imageInvite and
   * profileImage are both ImageView, so positions must not be swapped.
   */
  public ItemProfileImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gradient, @NonNull RelativeLayout imageHeader,
      @NonNull ImageView imageInvite, @NonNull RelativeLayout imagePromptLayout,
      @NonNull TextView imagePromptText, @NonNull TextView location,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.imageHeader = imageHeader;
    this.inviteImage = imageInvite;
    this.promptLayout = imagePromptLayout;
    this.promptText = imagePromptText;
    this.location = location;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
