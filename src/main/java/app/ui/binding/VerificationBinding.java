package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Typed references into the verification screen. Two fields hold other binding objects instead of
 * views; all fields are final and set once.
 */
public final class VerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Holds a VerificationButtonsBinding, not a View, so its views are reached through that object.
   */
  @NonNull
  public final VerificationButtonsBinding bottomLayout;

  /**
   * gestureAvatar and gestureAvatarInitial share a type, as do their layouts, so swapping them in
   * the constructor still compiles.
   */
  @NonNull
  public final ShapeableImageView gestureAvatar;

  @NonNull
  public final ShapeableImageView gestureAvatarInitial;

  @NonNull
  public final ConstraintLayout gestureAvatarLayout;

  @NonNull
  public final ConstraintLayout gestureAvatarLayoutInitial;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final ShapeableImageView ownAvatar;

  @NonNull
  public final ConstraintLayout ownAvatarLayout;

  @NonNull
  public final TextView subheading;

  @NonNull
  public final TextView title;

  /**
   * Likewise a PointsBinding rather than a View.
   */
  @NonNull
  public final PointsBinding verificationGuidelinesPointLayout;

  @NonNull
  public final ImageView verificationStatusIcon;

  /**
   * Eight arguments are ConstraintLayouts, so only their position tells them apart.
   */
  public VerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull VerificationButtonsBinding bottomLayout,
      @NonNull ShapeableImageView gestureAvatar, @NonNull ShapeableImageView gestureAvatarInitial,
      @NonNull ConstraintLayout gestureAvatarLayout,
      @NonNull ConstraintLayout gestureAvatarLayoutInitial, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView heading, @NonNull ConstraintLayout imageLayout,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout layoutImage,
      @NonNull ShapeableImageView ownAvatar, @NonNull ConstraintLayout ownAvatarLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView subheading, @NonNull TextView title,
      @NonNull PointsBinding verificationGuidelinesPointLayout,
      @NonNull ConstraintLayout verificationStart, @NonNull ImageView verificationStatusIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.gestureAvatar = gestureAvatar;
    this.gestureAvatarInitial = gestureAvatarInitial;
    this.gestureAvatarLayout = gestureAvatarLayout;
    this.gestureAvatarLayoutInitial = gestureAvatarLayoutInitial;
    this.heading = heading;
    this.layoutImage = layoutImage;
    this.ownAvatar = ownAvatar;
    this.ownAvatarLayout = ownAvatarLayout;
    this.subheading = subheading;
    this.title = title;
    this.verificationGuidelinesPointLayout = verificationGuidelinesPointLayout;
    this.verificationStatusIcon = verificationStatusIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
