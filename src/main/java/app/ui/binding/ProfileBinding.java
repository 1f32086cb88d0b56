/*
 * Gives typed access to the menu_fragment views: the avatar, name, verified icon and completion
 * text, plus seven included menu rows each wrapped in a MenuItemBinding and one included view
 * wrapped in an OnboardingPagerBinding. bind looks up the ids in alphabetical order and, for each
 * included view, builds the nested binding right after finding it. getRoot returns the root as a
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final OnboardingPagerBinding buySubscription;

  /**
   * The included row under edit_profile, bound by MenuItemBinding; its menuIcon, menuItemName and
   * menuItemWarning are the views inside that row only.
   */
  @NonNull
  public final MenuItemBinding editProfile;

  @NonNull
  public final MenuItemBinding getVerified;

  @NonNull
  public final MenuItemBinding helpCenter;

  @NonNull
  public final MenuItemBinding instagram;

  /**
   * A TextView under percent_complete; this binding fills in no percentage itself.
   */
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
   * Parameters come in bind's lookup order; seven of them are MenuItemBinding, so swapping two
   * rows compiles and binds a field to the wrong row.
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

  /**
   * Returns the narrower RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of menu_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup falls through to the throw after this block; the nested bind
    // calls inside can also end the method with their own exception.
    missingId: {
      id = R.id.buy_subscription;
      View buySubscription = rootView.findViewById(id);
      if (buySubscription == null) {
        break missingId;
      }
      // The nested binding is built before edit_profile is looked up, so an error inside this
      // included view ends the bind early.
      OnboardingPagerBinding binding_buySubscription = OnboardingPagerBinding.bind(buySubscription);

      id = R.id.edit_profile;
      View editProfile = rootView.findViewById(id);
      if (editProfile == null) {
        break missingId;
      }
      // If the edit_profile row lacks menu_item_name, the exception comes from
      // MenuItemBinding.bind and names menu_item_name, not edit_profile.
      MenuItemBinding binding_editProfile = MenuItemBinding.bind(editProfile);

      id = R.id.get_verified;
      View getVerified = rootView.findViewById(id);
      if (getVerified == null) {
        break missingId;
      }
      MenuItemBinding binding_getVerified = MenuItemBinding.bind(getVerified);

      id = R.id.help_center;
      View helpCenter = rootView.findViewById(id);
      if (helpCenter == null) {
        break missingId;
      }
      MenuItemBinding binding_helpCenter = MenuItemBinding.bind(helpCenter);

      id = R.id.instagram;
      View instagram = rootView.findViewById(id);
      if (instagram == null) {
        break missingId;
      }
      MenuItemBinding binding_instagram = MenuItemBinding.bind(instagram);

      // percent_complete sits between the rows alphabetically, so a missing percent_complete is
      // reported only if every earlier id was found.
      id = R.id.percent_complete;
      TextView percentComplete = rootView.findViewById(id);
      if (percentComplete == null) {
        break missingId;
      }

      id = R.id.preferences;
      View preferences = rootView.findViewById(id);
      if (preferences == null) {
        break missingId;
      }
      MenuItemBinding binding_preferences = MenuItemBinding.bind(preferences);

      id = R.id.profile_avatar;
      ImageView profileAvatar = rootView.findViewById(id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_verified;
      ImageView profileVerified = rootView.findViewById(id);
      if (profileVerified == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Here progress_bar must be a ProgressBar, while EditProfileBinding takes the same id as a
      // RelativeLayout; each searches only its own root.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recent_pass;
      View recentPass = rootView.findViewById(id);
      if (recentPass == null) {
        break missingId;
      }
      MenuItemBinding binding_recentPass = MenuItemBinding.bind(recentPass);

      id = R.id.requested;
      View requested = rootView.findViewById(id);
      if (requested == null) {
        break missingId;
      }
      // Each row's nested bind searches only that row's subtree, so the repeated menu_icon ids
      // across rows never clash.
      MenuItemBinding binding_requested = MenuItemBinding.bind(requested);

      id = R.id.select_button;
      ImageView selectButton = rootView.findViewById(id);
      if (selectButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ProfileBinding((RelativeLayout) rootView, binding_buySubscription,
          binding_editProfile, binding_getVerified, binding_helpCenter, binding_instagram,
          percentComplete, binding_preferences, profileAvatar, profileName, profileVerified,
          progressBar, binding_recentPass, binding_requested, selectButton);
    }
    // For example, a missing select_button gives a message ending in id/select_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
