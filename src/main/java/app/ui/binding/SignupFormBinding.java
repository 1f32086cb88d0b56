package app.ui.binding;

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

/**
 * Exposes the signup fields dob, email, firstName, the two gender views and location, plus the
 * next view and a progress bar; every field is final.
 */
public final class SignupFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  @NonNull
  public final TextView next;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Seventeen positional arguments, many of them TextViews. genderFemale and genderMale are
   * separate from textViewGenderFeMale and textViewGenderMale, so keep the declared order.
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
}
