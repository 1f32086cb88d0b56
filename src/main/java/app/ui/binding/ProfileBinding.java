package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Profile screen references. Seven fields are separate MenuItemBinding instances, one per menu
 * row, each with its own icon, name and warning views.
 */
public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * An OnboardingPagerBinding, not a View, despite the buySubscription name.
   */
  @NonNull
  public final OnboardingPagerBinding buySubscription;

  @NonNull
  public final MenuItemBinding editProfile;

  @NonNull
  public final MenuItemBinding getVerified;

  @NonNull
  public final MenuItemBinding helpCenter;

  @NonNull
  public final MenuItemBinding instagram;

  @NonNull
  public final TextView percentComplete;

  @NonNull
  public final MenuItemBinding preferences;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ImageView profileVerified;

  @NonNull
  public final MenuItemBinding recentPass;

  @NonNull
  public final MenuItemBinding requested;

  @NonNull
  public final ImageView selectButton;

  /**
   * All seven MenuItemBinding arguments share a type, so only their order ties each row to its
   * field; a swap compiles silently.
   */
  public ProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull OnboardingPagerBinding buySubscription, @NonNull MenuItemBinding editProfile,
      @NonNull MenuItemBinding getVerified, @NonNull MenuItemBinding helpCenter,
      @NonNull MenuItemBinding instagram, @NonNull TextView percentComplete,
      @NonNull MenuItemBinding preferences, @NonNull ImageView profileAvatar,
      @NonNull TextView profileName, @NonNull ImageView profileVerified,
      @NonNull ProgressBar progressBar, @NonNull MenuItemBinding recentPass,
      @NonNull MenuItemBinding requested, @NonNull ImageView selectButton) {
    this.rootView = rootView;
    this.buySubscription = buySubscription;
    this.editProfile = editProfile;
    this.getVerified = getVerified;
    this.helpCenter = helpCenter;
    this.instagram = instagram;
    this.percentComplete = percentComplete;
    this.preferences = preferences;
    this.profileAvatar = profileAvatar;
    this.profileName = profileName;
    this.profileVerified = profileVerified;
    this.recentPass = recentPass;
    this.requested = requested;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
