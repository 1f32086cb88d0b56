/*
 * Binds a RelativeLayout root to an image and two TextViews found inside it. bind looks up four
 * ids in order and throws with the resource name of the first one absent. Otherwise the
 * constructor keeps the root, the image from profile_image and the TextViews from user_location
 * and user_name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView username;

  /**
   * user_location is stored as location and user_name as username. The ConstraintLayout from
   * gradient must be found by bind but is not kept.
   */
  public ProfileCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout gradient, @NonNull ImageView profileImage,
      @NonNull TextView userLocation, @NonNull TextView username) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.location = userLocation;
    this.username = username;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of select_item by id; the first one missing is named in the exception.
   */
  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that returned null.
    int id;
    missingId: {
      id = R.id.gradient;
      ConstraintLayout gradient = rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.user_location;
      TextView userLocation = rootView.findViewById(id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ProfileCardBinding((RelativeLayout) rootView, gradient, profileImage,
          userLocation, username);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
