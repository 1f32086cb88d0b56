/*
 * Exposes a ConstraintLayout root and twenty-two of its descendant views, among them buttons,
 * linear and frame layouts, images, a RecyclerView and a ProgressBar. It also exposes a nested
 * UpdatePreferencesBinding. All references come in through the constructor and are copied into
 * final fields, several under names that differ from their parameters. getRoot is narrowed to
 * ConstraintLayout so callers can use it without casting.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dd.ShadowLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiscoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final LinearLayout activateView;

  @NonNull
  public final FrameLayout animationBackground;

  @NonNull
  public final ImageView animationImage;

  @NonNull
  public final ImageView connectIcon;

  @NonNull
  public final TextView discoverFirstname;

  @NonNull
  public final ImageView discoverFirstnameVerified;

  @NonNull
  public final ImageView discoverInstagram;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ImageView placeholderImage1;

  @NonNull
  public final ImageView placeholderImage2;

  @NonNull
  public final ImageView placeholderImage3;

  @NonNull
  public final ImageView placeholderImage4;

  @NonNull
  public final LinearLayout locationPermission;

  @NonNull
  public final Button openSettings;

  @NonNull
  public final ImageView pass;

  @NonNull
  public final RelativeLayout profileActionLayout;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final LinearLayout shimmerParent;

  @NonNull
  public final ImageView toolbarThreeDots;

  /**
   * Holds a separate binding object instead of a View, so the included layout's children are
   * reached through that object's own fields.
   */
  @NonNull
  public final UpdatePreferencesBinding updatePreferenceLayout;

  /**
   * Parameters are positional and many share a type, so a reordered call compiles but wires the
   * wrong views. For example, dummyImage1 through dummyImage4 must stay in order to land in
   * placeholderImage1 through placeholderImage4.
   */
  public DiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activateAccountBtn, @NonNull LinearLayout activateAccountView,
      @NonNull FrameLayout animationBackground, @NonNull ImageView animationImage,
      @NonNull ShadowLayout buttonLeftParent,
      @NonNull ShadowLayout buttonRightParent, @NonNull ImageView connect,
      @NonNull TextView discoverFirstnameTop, @NonNull ImageView discoverFirstnameVerified,
      @NonNull ImageView discoverInstagram, @NonNull ImageView dummyImage1,
      @NonNull ImageView dummyImage2, @NonNull ImageView dummyImage3,
      @NonNull ImageView dummyImage4, @NonNull LinearLayout errorView,
      @NonNull ConstraintLayout header, @NonNull ImageView imageBackground,
      @NonNull LinearLayout locationPermission, @NonNull ImageView lpvImageBackground,
      @NonNull TextView lpvTitle, @NonNull Button openSettings, @NonNull ImageView pass,
      @NonNull RelativeLayout profileActionLayout, @NonNull RecyclerView profileRv,
      @NonNull ProgressBar progressBar, @NonNull Button reloadBtn,
      @NonNull RelativeLayout shimmerImageHeight,
      @NonNull LinearLayout shimmerParent, @NonNull TextView title,
      @NonNull ImageView toolbarThreeDots,
      @NonNull UpdatePreferencesBinding updatePreferenceLayout) {
    this.rootView = rootView;
    this.activateButton = activateAccountBtn;
    this.activateView = activateAccountView;
    this.animationBackground = animationBackground;
    this.animationImage = animationImage;
    // Several fields are renamed from their parameters: connect becomes connectIcon,
    // discoverFirstnameTop becomes discoverFirstname, profileRv becomes profileList and reloadBtn
    // becomes reloadButton. When tracing a view, search for the field name rather than the
    // parameter name.
    this.connectIcon = connect;
    this.discoverFirstname = discoverFirstnameTop;
    this.discoverFirstnameVerified = discoverFirstnameVerified;
    this.discoverInstagram = discoverInstagram;
    this.errorView = errorView;
    this.placeholderImage1 = dummyImage1;
    this.placeholderImage2 = dummyImage2;
    this.placeholderImage3 = dummyImage3;
    this.placeholderImage4 = dummyImage4;
    this.locationPermission = locationPermission;
    this.openSettings = openSettings;
    this.pass = pass;
    this.profileActionLayout = profileActionLayout;
    this.profileList = profileRv;
    this.progressBar = progressBar;
    this.reloadButton = reloadBtn;
    this.shimmerParent = shimmerParent;
    this.toolbarThreeDots = toolbarThreeDots;
    this.updatePreferenceLayout = updatePreferenceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
