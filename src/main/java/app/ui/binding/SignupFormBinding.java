/*
 * Binds a signup form under a ConstraintLayout root. The form has name and email inputs, a
 * date-of-birth text with a DatePicker, two gender choices, a location text in its own container,
 * a next action and a progress bar. bind checks sixteen ids in a fixed order, and the constructor
 * keeps nine of them as fields next to the root.
 */
package app.ui.binding;

import com.neetho.app.R;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class SignupFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * dob is a plain TextView, unlike email and firstName, which are EditTexts.
   */
  @NonNull
  public final TextView dob;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextView genderFemale;

  @NonNull
  public final TextView genderMale;

  @NonNull
  public final TextView location;

  @NonNull
  public final ConstraintLayout locationContainer;

  /**
   * Typed as TextView rather than Button, so click handling goes through the generic View listener
   * API.
   */
  @NonNull
  public final TextView next;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bottomLayout, datePicker, header, scrollView, textViewGenderFeMale, textViewGenderMale and
   * viewLine are taken but not stored, so they can only be found again through getRoot.
   */
  public SignupFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull DatePicker datePicker,
      @NonNull TextView dob, @NonNull EditText email, @NonNull EditText firstName,
      @NonNull TextView genderFemale, @NonNull TextView genderMale,
      @NonNull LinearLayout header, @NonNull TextView location,
      @NonNull ConstraintLayout locationContainer, @NonNull TextView next,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull TextView textViewGenderFeMale, @NonNull TextView textViewGenderMale,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.dob = dob;
    this.email = email;
    this.firstName = firstName;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.location = location;
    this.locationContainer = locationContainer;
    this.next = next;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of signup_form_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static SignupFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bind aborts at the first gap in this order; with email and next both absent, the error
      // names email.
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.date_picker;
      // The DatePicker must exist even though no field exposes it; a layout that drops it fails
      // bind.
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = rootView.findViewById(id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.gender_female;
      TextView genderFemale = rootView.findViewById(id);
      if (genderFemale == null) {
        break missingId;
      }

      // gender_male and text_view_gender_male are separate ids, each required, so both views must
      // exist.
      id = R.id.gender_male;
      TextView genderMale = rootView.findViewById(id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_container;
      ConstraintLayout locationContainer = rootView.findViewById(id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // scroll_view is snake case here; the plan screens use the distinct id scrollView.
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view_gender_fe_male;
      TextView textViewGenderFeMale = rootView.findViewById(id);
      if (textViewGenderFeMale == null) {
        break missingId;
      }

      id = R.id.text_view_gender_male;
      TextView textViewGenderMale = rootView.findViewById(id);
      if (textViewGenderMale == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Plain View type, so any class at view_line satisfies the lookup.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new SignupFormBinding((ConstraintLayout) rootView, bottomLayout, datePicker, dob, email, firstName, genderFemale, genderMale, header, location, locationContainer, next, progressBar, scrollView, textViewGenderFeMale, textViewGenderMale, viewLine);
    }
    // id still holds the id whose lookup returned null, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
