package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
   * gradient is taken but not stored, and userLocation is exposed as location. userLocation and
   * username are both TextView, so their order in the call decides which field gets which.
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

}
