package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.slider.RangeSlider;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are renamed with the subject first: dialogCountry becomes countryDialog and
 * preferenceFaith becomes faithPreference. close, reset and save become closeButton, resetButton
 * and saveButton.
 */
public final class PreferenceFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ageRange;

  @NonNull
  public final RangeSlider ageSlider;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout countryLayout;

  @NonNull
  public final ImageView countryDialog;

  @NonNull
  public final ImageView faithDialog;

  @NonNull
  public final ImageView maritalDialog;

  @NonNull
  public final ImageView stateDialog;

  @NonNull
  public final RelativeLayout faithLayout;

  @NonNull
  public final TextView heightRange;

  @NonNull
  public final RangeSlider heightSlider;

  @NonNull
  public final RelativeLayout maritalLayout;

  @NonNull
  public final TextView countryPreference;

  @NonNull
  public final TextView faithPreference;

  @NonNull
  public final TextView maritalPreference;

  @NonNull
  public final TextView statePreference;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final RelativeLayout stateLayout;

  /**
   * ageLayout, heightLayout, scrollLayout and topLayout are accepted but not stored. The dialog
   * ImageViews, the RelativeLayout rows and the preference TextViews each form a same-typed run,
   * so a shifted argument still compiles and binds the wrong row.
   */
  public PreferenceFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ageLayout, @NonNull TextView ageRange,
      @NonNull RangeSlider ageSlider, @NonNull ImageView close,
      @NonNull RelativeLayout countryLayout, @NonNull ImageView dialogCountry,
      @NonNull ImageView dialogFaith, @NonNull ImageView dialogMarital,
      @NonNull ImageView dialogState, @NonNull RelativeLayout faithLayout,
      @NonNull ConstraintLayout heightLayout, @NonNull TextView heightRange,
      @NonNull RangeSlider heightSlider, @NonNull RelativeLayout maritalLayout,
      @NonNull TextView preferenceCountry, @NonNull TextView preferenceFaith,
      @NonNull TextView preferenceMarital, @NonNull TextView preferenceState,
      @NonNull ProgressBar progressBar, @NonNull TextView reset, @NonNull TextView save,
      @NonNull NestedScrollView scrollLayout, @NonNull RelativeLayout stateLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.ageRange = ageRange;
    // ageSlider and heightSlider are both RangeSlider. Each must pair with its own range TextView,
    // ageRange or heightRange.
    this.ageSlider = ageSlider;
    this.closeButton = close;
    this.countryLayout = countryLayout;
    this.countryDialog = dialogCountry;
    this.faithDialog = dialogFaith;
    this.maritalDialog = dialogMarital;
    this.stateDialog = dialogState;
    this.faithLayout = faithLayout;
    this.heightRange = heightRange;
    this.heightSlider = heightSlider;
    this.maritalLayout = maritalLayout;
    this.countryPreference = preferenceCountry;
    this.faithPreference = preferenceFaith;
    this.maritalPreference = preferenceMarital;
    this.statePreference = preferenceState;
    this.progressBar = progressBar;
    this.resetButton = reset;
    this.saveButton = save;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
