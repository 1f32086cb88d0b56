/*
 * Binds a profile viewer layout under a ConstraintLayout root. It holds a RecyclerView, pass and
 * match buttons, like and pass selectors, four dummy images, a shimmer area, an animation overlay,
 * and a header with a back button, name, verified badge and menu icon. bind looks up twenty-five
 * ids in a fixed order inside a labeled block; the first null breaks out with id set to that
 * lookup, and the code after the block throws naming it. When every lookup succeeds, the root is
 * cast and all views go to the constructor.
 */
package app.ui.binding;

import com.neetho.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dd.ShadowLayout;

/**
 * Each field refers to a view inside rootView's tree and stays fixed for the life of this binding.
 */
public final class SwipeProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * animationBackground is a FrameLayout, so any child added to it is stacked over the earlier
     * ones.
     */
    public final FrameLayout animationBackground;
    public final ImageView animationImage;
    public final ImageView backButton;
    /**
     * Four separate ImageView fields with numbered names; each has its own id and its own lookup
     * in bind.
     */
    public final ImageView dummyImage1;
    public final ImageView dummyImage2;
    public final ImageView dummyImage3;
    public final ImageView dummyImage4;
    public final ImageView match;
    public final ImageView pass;
    public final LinearLayout profileActionLayout;
    public final RecyclerView profileRv;
    /**
     * progrssBar is found under the id progrss_bar; the field and the id share that spelling, so
     * rename both together.
     */
    public final ProgressBar progrssBar;
    public final LinearLayout selectActionLayout;
    public final ImageView selectLike;
    public final ImageView selectPass;
    /**
     * shimmerParent is a LinearLayout, so showing or hiding it affects all of its children at
     * once.
     */
    public final LinearLayout shimmerParent;
    public final ImageView toolbarThreeDots;
    public final TextView userNameTop;
    public final ImageView userNameVerified;

    /**
     * Takes the twenty-five views plus the root in the same order bind finds them; ShadowLayout is
     * the com.dd type imported above.
     */
    public SwipeProfileBinding(ConstraintLayout rootView, FrameLayout animationBackground, ImageView animationImage,
            ImageView backButton, ShadowLayout buttonLeftParent, ShadowLayout buttonRightParent, ImageView dummyImage1,
            ImageView dummyImage2, ImageView dummyImage3, ImageView dummyImage4, ConstraintLayout headerLayout,
            ImageView match, ImageView pass, LinearLayout profileActionLayout, RecyclerView profileRv,
            ProgressBar progrssBar, LinearLayout selectActionLayout, ShadowLayout selectLeftParent,
            ImageView selectLike, ImageView selectPass, ShadowLayout selectRightParent,
            RelativeLayout shimmerImageHeight, LinearLayout shimmerParent, ImageView toolbarThreeDots,
            TextView userNameTop, ImageView userNameVerified) {
        this.rootView = rootView;
        this.animationBackground = animationBackground;
        this.animationImage = animationImage;
        this.backButton = backButton;
        this.dummyImage1 = dummyImage1;
        this.dummyImage2 = dummyImage2;
        this.dummyImage3 = dummyImage3;
        this.dummyImage4 = dummyImage4;
        this.match = match;
        this.pass = pass;
        this.profileActionLayout = profileActionLayout;
        this.profileRv = profileRv;
        this.progrssBar = progrssBar;
        this.selectActionLayout = selectActionLayout;
        this.selectLike = selectLike;
        this.selectPass = selectPass;
        this.shimmerParent = shimmerParent;
        this.toolbarThreeDots = toolbarThreeDots;
        this.userNameTop = userNameTop;
        this.userNameVerified = userNameVerified;
    }

    /**
     * Narrows the return type to ConstraintLayout so callers avoid a cast.
     */
    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

  /**
   * Finds each view of view_profile_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static SwipeProfileBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value is still readable after a break.
    int id;
    // Any break out of this block skips the return and falls to the throw below.
    missingId: {
      // Each step sets id before the lookup, so a null result leaves id pointing at exactly that
      // view.
      id = R.id.animation_background;
      FrameLayout animationBackground = rootView.findViewById(id);
      if (animationBackground == null) {
        break missingId;
      }

      id = R.id.animation_image;
      ImageView animationImage = rootView.findViewById(id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // ShadowLayout views are found with the same generic findViewById; a view of another class
      // under this id fails with ClassCastException at the assignment.
      id = R.id.button_left_parent;
      ShadowLayout buttonLeftParent = rootView.findViewById(id);
      if (buttonLeftParent == null) {
        break missingId;
      }

      id = R.id.button_right_parent;
      ShadowLayout buttonRightParent = rootView.findViewById(id);
      if (buttonRightParent == null) {
        break missingId;
      }

      // dummy_image_1 is checked only after the animation views, the back button and both button
      // parents have been found, so an earlier failure hides any later one.
      id = R.id.dummy_image_1;
      ImageView dummyImage1 = rootView.findViewById(id);
      if (dummyImage1 == null) {
        break missingId;
      }

      id = R.id.dummy_image_2;
      ImageView dummyImage2 = rootView.findViewById(id);
      if (dummyImage2 == null) {
        break missingId;
      }

      id = R.id.dummy_image_3;
      ImageView dummyImage3 = rootView.findViewById(id);
      if (dummyImage3 == null) {
        break missingId;
      }

      id = R.id.dummy_image_4;
      ImageView dummyImage4 = rootView.findViewById(id);
      if (dummyImage4 == null) {
        break missingId;
      }

      // header_layout must exist for bind to succeed, like every other id in this method.
      id = R.id.header_layout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.match;
      ImageView match = rootView.findViewById(id);
      if (match == null) {
        break missingId;
      }

      id = R.id.pass;
      ImageView pass = rootView.findViewById(id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.profile_action_layout;
      LinearLayout profileActionLayout = rootView.findViewById(id);
      if (profileActionLayout == null) {
        break missingId;
      }

      id = R.id.profile_rv;
      RecyclerView profileRv = rootView.findViewById(id);
      if (profileRv == null) {
        break missingId;
      }

      // The id keeps the progrss_bar spelling; a layout that spells it another way produces a
      // break here.
      id = R.id.progrss_bar;
      ProgressBar progrssBar = rootView.findViewById(id);
      if (progrssBar == null) {
        break missingId;
      }

      id = R.id.select_action_layout;
      LinearLayout selectActionLayout = rootView.findViewById(id);
      if (selectActionLayout == null) {
        break missingId;
      }

      id = R.id.select_left_parent;
      ShadowLayout selectLeftParent = rootView.findViewById(id);
      if (selectLeftParent == null) {
        break missingId;
      }

      id = R.id.select_like;
      ImageView selectLike = rootView.findViewById(id);
      if (selectLike == null) {
        break missingId;
      }

      id = R.id.select_pass;
      ImageView selectPass = rootView.findViewById(id);
      if (selectPass == null) {
        break missingId;
      }

      id = R.id.select_right_parent;
      ShadowLayout selectRightParent = rootView.findViewById(id);
      if (selectRightParent == null) {
        break missingId;
      }

      // shimmer_image_height is a RelativeLayout, and its lookup must succeed for bind to return.
      id = R.id.shimmer_image_height;
      RelativeLayout shimmerImageHeight = rootView.findViewById(id);
      if (shimmerImageHeight == null) {
        break missingId;
      }

      id = R.id.shimmer_parent;
      LinearLayout shimmerParent = rootView.findViewById(id);
      if (shimmerParent == null) {
        break missingId;
      }

      id = R.id.toolbar_three_dots;
      ImageView toolbarThreeDots = rootView.findViewById(id);
      if (toolbarThreeDots == null) {
        break missingId;
      }

      id = R.id.user_name_top;
      TextView userNameTop = rootView.findViewById(id);
      if (userNameTop == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty-five views were found.
      id = R.id.user_name_verified;
      ImageView userNameVerified = rootView.findViewById(id);
      if (userNameVerified == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all the lookups, so a root of another class gets
      // through every find and fails only here.
      return new SwipeProfileBinding((ConstraintLayout) rootView, animationBackground, animationImage, backButton, buttonLeftParent, buttonRightParent, dummyImage1, dummyImage2, dummyImage3, dummyImage4, headerLayout, match, pass, profileActionLayout, profileRv, progrssBar, selectActionLayout, selectLeftParent, selectLike, selectPass, selectRightParent, shimmerImageHeight, shimmerParent, toolbarThreeDots, userNameTop, userNameVerified);
    }
    // getResourceName turns the stored id into its package:type/name form for the message; for
    // example, a null at user_name_top reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
