/*
 * Binds a ConstraintLayout root to the views beneath it by looking up twenty-four ids. bind walks
 * the ids in a fixed order and breaks out of a labelled block at the first null result. The code
 * after the block then throws a NullPointerException naming that id. When every lookup succeeds,
 * bind passes the views to the constructor. The constructor keeps the root and twenty views as
 * final fields: two RangeSliders, eight TextViews, five ImageViews, four RelativeLayouts and a
 * ProgressBar. getRoot returns the root typed as ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.slider.RangeSlider;
import com.neetho.app.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PreferenceFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ageRange;

  /**
   * A Material RangeSlider, whose getValues returns one entry per thumb rather than a single
   * float.
   */
  @NonNull
  public final RangeSlider ageSlider;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout countryLayout;

  /**
   * The four ImageViews from dialog_country, dialog_faith, dialog_marital and dialog_state are
   * stored with the word order reversed, as countryDialog, faithDialog, maritalDialog and
   * stateDialog.
   */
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

  /**
   * preference_country, preference_faith, preference_marital and preference_state likewise become
   * countryPreference, faithPreference, maritalPreference and statePreference.
   */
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

  /**
   * reset and save are TextViews, not Buttons, exposed as resetButton and saveButton.
   */
  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final RelativeLayout stateLayout;

  /**
   * Twenty-five positional parameters with many repeated types, so a reordered call still
   * compiles. Swapping dialogFaith and dialogMarital, for instance, would silently bind each field
   * to the other view. The order here must match the argument list in bind.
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of select_sheet_dialog by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static PreferenceFilterBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; after a break it holds the id of the view that was not found,
    // which is all the error path needs.
    int id;
    // The lookups stop at the first missing id, so if both age_layout and top_layout were absent
    // only age_layout would be reported.
    missingId: {
      id = R.id.age_layout;
      // findViewById searches rootView itself and all of its descendants, so a matching id
      // anywhere in the tree satisfies the check.
      ConstraintLayout ageLayout = rootView.findViewById(id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.age_range;
      TextView ageRange = rootView.findViewById(id);
      if (ageRange == null) {
        break missingId;
      }

      id = R.id.age_slider;
      RangeSlider ageSlider = rootView.findViewById(id);
      if (ageSlider == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.country_layout;
      RelativeLayout countryLayout = rootView.findViewById(id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.dialog_country;
      ImageView dialogCountry = rootView.findViewById(id);
      if (dialogCountry == null) {
        break missingId;
      }

      id = R.id.dialog_faith;
      ImageView dialogFaith = rootView.findViewById(id);
      if (dialogFaith == null) {
        break missingId;
      }

      id = R.id.dialog_marital;
      ImageView dialogMarital = rootView.findViewById(id);
      if (dialogMarital == null) {
        break missingId;
      }

      id = R.id.dialog_state;
      ImageView dialogState = rootView.findViewById(id);
      if (dialogState == null) {
        break missingId;
      }

      id = R.id.faith_layout;
      RelativeLayout faithLayout = rootView.findViewById(id);
      if (faithLayout == null) {
        break missingId;
      }

      id = R.id.height_layout;
      ConstraintLayout heightLayout = rootView.findViewById(id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.height_range;
      TextView heightRange = rootView.findViewById(id);
      if (heightRange == null) {
        break missingId;
      }

      id = R.id.height_slider;
      RangeSlider heightSlider = rootView.findViewById(id);
      if (heightSlider == null) {
        break missingId;
      }

      id = R.id.marital_layout;
      RelativeLayout maritalLayout = rootView.findViewById(id);
      if (maritalLayout == null) {
        break missingId;
      }

      id = R.id.preference_country;
      TextView preferenceCountry = rootView.findViewById(id);
      if (preferenceCountry == null) {
        break missingId;
      }

      id = R.id.preference_faith;
      TextView preferenceFaith = rootView.findViewById(id);
      if (preferenceFaith == null) {
        break missingId;
      }

      id = R.id.preference_marital;
      TextView preferenceMarital = rootView.findViewById(id);
      if (preferenceMarital == null) {
        break missingId;
      }

      id = R.id.preference_state;
      TextView preferenceState = rootView.findViewById(id);
      if (preferenceState == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // scroll_layout, age_layout, height_layout and top_layout must exist for bind to succeed,
      // even though the binding keeps no field for them.
      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      RelativeLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind receives a root of any
      // other type, before the constructor runs.
      return new PreferenceFilterBinding((ConstraintLayout) rootView, ageLayout, ageRange,
          ageSlider, close, countryLayout, dialogCountry, dialogFaith, dialogMarital, dialogState,
          faithLayout, heightLayout, heightRange, heightSlider, maritalLayout, preferenceCountry,
          preferenceFaith, preferenceMarital, preferenceState, progressBar, reset, save,
          scrollLayout, stateLayout, topLayout);
    }
    // Reached only via a break. getResourceName turns the numeric id into its package:type/entry
    // name; the reset id, for example, reads as the package name followed by :id/reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
