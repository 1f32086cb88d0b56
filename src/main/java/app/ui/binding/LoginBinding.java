/*
 * Binds the login_fragment layout and keeps only the root, the login button and the
 * terms-and-privacy text for callers. bind still verifies six ids in order, from bottom_parent to
 * video_view, and throws a NullPointerException naming the first absent one. A layout change that
 * drops any of those six makes binding fail, even for views with no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the login_btn id; the field name differs from the id.
   */
  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView termsAndPrivacy;

  /**
   * bottomParent, guideline5, imageView and videoView are accepted but kept in no field.
   */
  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomParent,
      @NonNull Guideline guideline5, @NonNull ImageView imageView, @NonNull Button loginBtn,
      @NonNull TextView termsAndPrivacy, @NonNull ImageView videoView) {
    this.rootView = rootView;
    this.loginButton = loginBtn;
    this.termsAndPrivacy = termsAndPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of login_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_parent;
      LinearLayout bottomParent = rootView.findViewById(id);
      if (bottomParent == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.terms_and_privacy;
      TextView termsAndPrivacy = rootView.findViewById(id);
      if (termsAndPrivacy == null) {
        break missingId;
      }

      // video_view is typed as ImageView here. If the layout declares another view class under
      // this id, the assignment throws ClassCastException rather than breaking.
      id = R.id.video_view;
      ImageView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LoginBinding((ConstraintLayout) rootView, bottomParent, guideline5, imageView,
          loginBtn, termsAndPrivacy, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
