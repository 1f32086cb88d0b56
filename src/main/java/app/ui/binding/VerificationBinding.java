/*
 * Gives typed access to the fragment_verification views: headings, a status icon, avatars for the
 * own and gesture images, and two included parts wrapped in VerificationButtonsBinding and
 * PointsBinding. bind checks each id under the given root in alphabetical order, builds each
 * nested binding as soon as its view is found, and throws naming the first missing id. getRoot
 * returns the root as a ConstraintLayout.
 */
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
import com.neetho.app.R;

public final class VerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The included view under bottom_layout, exposed through its own VerificationButtonsBinding
   * rather than as a raw View.
   */
  @NonNull
  public final VerificationButtonsBinding bottomLayout;

  /**
   * gestureAvatar and gestureAvatarInitial are separate ShapeableImageViews, each with a matching
   * layout field.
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

  @NonNull
  public final PointsBinding verificationGuidelinesPointLayout;

  @NonNull
  public final ImageView verificationStatusIcon;

  /**
   * Parameters follow bind's lookup order; several runs share a type, such as the ConstraintLayout
   * and ShapeableImageView parameters, so a swap compiles and wires the wrong view.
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of fragment_verification by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static VerificationBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup reaches the throw after this block; nested bind calls can
    // also end the method early with their own exception.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // Lookups are alphabetical: with both bottom_layout and title missing, the exception names
      // bottom_layout.
      id = R.id.bottom_layout;
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Built right after bottom_layout is found and before gesture_avatar is checked, so an
      // exception from the nested bind stops everything that follows.
      VerificationButtonsBinding binding_bottomLayout = VerificationButtonsBinding.bind(bottomLayout);

      // gesture_avatar must be a ShapeableImageView from Material Components; a plain ImageView
      // here throws ClassCastException at the assignment.
      id = R.id.gesture_avatar;
      ShapeableImageView gestureAvatar = rootView.findViewById(id);
      if (gestureAvatar == null) {
        break missingId;
      }

      id = R.id.gesture_avatar_initial;
      ShapeableImageView gestureAvatarInitial = rootView.findViewById(id);
      if (gestureAvatarInitial == null) {
        break missingId;
      }

      id = R.id.gesture_avatar_layout;
      ConstraintLayout gestureAvatarLayout = rootView.findViewById(id);
      if (gestureAvatarLayout == null) {
        break missingId;
      }

      id = R.id.gesture_avatar_layout_initial;
      ConstraintLayout gestureAvatarLayoutInitial = rootView.findViewById(id);
      if (gestureAvatarLayoutInitial == null) {
        break missingId;
      }

      // header_layout and heading are separate ids; the first must be a ConstraintLayout, the
      // second a TextView.
      id = R.id.header_layout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      // The id named layout is matched exactly; layout_image, next, is a different id typed
      // LinearLayout.
      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.own_avatar;
      ShapeableImageView ownAvatar = rootView.findViewById(id);
      if (ownAvatar == null) {
        break missingId;
      }

      id = R.id.own_avatar_layout;
      ConstraintLayout ownAvatarLayout = rootView.findViewById(id);
      if (ownAvatarLayout == null) {
        break missingId;
      }

      // This id is written in camel case as scrollView, so renaming it in the layout to snake case
      // would make this lookup miss.
      id = R.id.scrollView;
      // NestedScrollView is the AndroidX class; a platform ScrollView under this id would fail the
      // assignment.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = rootView.findViewById(id);
      if (subheading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verification_guidelines_point_layout;
      View verificationGuidelinesPointLayout = rootView.findViewById(id);
      if (verificationGuidelinesPointLayout == null) {
        break missingId;
      }
      // Nested binding for the guidelines points, built before verification_start is looked up.
      PointsBinding binding_verificationGuidelinesPointLayout = PointsBinding.bind(verificationGuidelinesPointLayout);

      id = R.id.verification_start;
      ConstraintLayout verificationStart = rootView.findViewById(id);
      if (verificationStart == null) {
        break missingId;
      }

      // The last id; once it is found all lookups and nested binds have succeeded.
      id = R.id.verification_status_icon;
      ImageView verificationStatusIcon = rootView.findViewById(id);
      if (verificationStatusIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout;
      // argument order follows the lookups above.
      return new VerificationBinding((ConstraintLayout) rootView, backButton, binding_bottomLayout,
          gestureAvatar, gestureAvatarInitial, gestureAvatarLayout, gestureAvatarLayoutInitial,
          headerLayout, heading, imageLayout, layout, layoutImage, ownAvatar, ownAvatarLayout,
          scrollView, subheading, title, binding_verificationGuidelinesPointLayout,
          verificationStart, verificationStatusIcon);
    }
    // For example, a missing verification_start gives a message ending in id/verification_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
