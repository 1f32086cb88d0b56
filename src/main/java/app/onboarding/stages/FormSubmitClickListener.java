/*
 * Validates the signup form when submit is tapped, then asks the user to confirm an age computed
 * from the fragment's calendar. First name, email, gender, date of birth, and the location when
 * its input is shown must all be non-blank. Any missing field shows a generic "All fields are
 * mandatory" dialog; a malformed email shows its own dialog. Only a fully valid form reaches the
 * age dialog, whose Confirm button runs SaveBasicInfoAction with that age.
 */
package app.onboarding.stages;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.billing.UtilKt;
import app.ui.binding.SignupFormBinding;
import app.ui.dialog.GenericBottomDialog;
import app.ui.dialog.TwoButtonDialogFragment;

import com.brirafen.app.ui.onBoarding.BasicInfoFragment;

import java.util.Calendar;
import java.util.regex.Pattern;

public final class FormSubmitClickListener implements View.OnClickListener {
   public final BasicInfoFragment fragment;

   @Override
   public final void onClick(View view) {
      BasicInfoFragment fragment = this.fragment;
      // Taps are ignored entirely while the fragment's clickEnabled is false.
      if (fragment.clickEnabled) {
         UtilKt.preventDoubleTap(view);
         boolean firstNameBlank = kotlin.text.StringsKt.isBlank(fragment.getFirstName());
         boolean valid = false;
         // Every failed check falls through to the mandatory-fields dialog after this block. The
         // email failure and success paths break out early, so at most one dialog is shown per
         // tap.
         validation: {
            if (!firstNameBlank && !kotlin.text.StringsKt.isBlank(fragment.getEmail())) {
               String gender = fragment.gender;
               // A null or empty gender counts as missing, the same as a blank text field.
               if (gender != null && gender.length() != 0 && !kotlin.text.StringsKt.isBlank(fragment.getDob())) {
                  SignupFormBinding binding = fragment.getBinding();
                  View locationContainer = binding.locationContainer;
                  // The location is only required while its input is shown
                  if (locationContainer.getVisibility() != View.VISIBLE || !kotlin.text.StringsKt.isBlank(fragment.getLocationText())) {
                     String email = fragment.getEmail();
                     Pattern pattern = Pattern.compile("^[A-Z0-9a-z._-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$");
                     if (!pattern.matcher(email).matches()) {
                        GenericBottomDialog dialog = fragment.invalidFieldValueDialog;
                        dialog.setTitle("Oops!");
                        dialog.setMessage("Enter valid email ID.");
                        dialog.setButtonText("Ok");
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        UtilKt.showDialogSafely(dialog, childFragmentManager, "Invalid email id");
                        // Leaves with valid still false, so no age dialog follows the email error.
                        break validation;
                     }
                     valid = true;
                     break validation;
                  }
               }
            }
            GenericBottomDialog dialog = fragment.invalidFieldValueDialog;
            dialog.setTitle("Oops!");
            dialog.setMessage("All fields are mandatory.");
            dialog.setButtonText("Ok");
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            UtilKt.showDialogSafely(dialog, childFragmentManager, "Invalid field details");
         }
         if (valid) {
            // The month is zero-based.
            int day = fragment.calendar.get(Calendar.DAY_OF_MONTH);
            int month = fragment.calendar.get(Calendar.MONTH);
            int year = fragment.calendar.get(Calendar.YEAR);
            Calendar birthDate = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            birthDate.set(year, month, day);
            int currentMonth = today.get(Calendar.MONTH);
            int birthMonth = birthDate.get(Calendar.MONTH);
            // Starts from the year difference, then subtracts one if this year's birthday has not
            // come yet.
            int age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
            // A birth month later than the current month subtracts one. In the same month, a birth
            // day after today's day also subtracts one; for example, day 15 against today's day 10
            // gives one year less.
            if (birthMonth <= currentMonth) {
               if (birthMonth == currentMonth) {
                  int currentDay = today.get(Calendar.DAY_OF_MONTH);
                  if (birthDate.get(Calendar.DAY_OF_MONTH) > currentDay) {
                     age--;
                  }
               }
            } else {
               age--;
            }
            TwoButtonDialogFragment confirmDialog = fragment.geneicTwoBottonDialog;
            confirmDialog.title = "Are you " + age + " years old?";
            confirmDialog.message = "Make sure the age you entered is correct. This cannot be changed later.";
            confirmDialog.leftButtonText = "Cancel";
            confirmDialog.rightButtonText = "Confirm";
            // Confirm passes the computed age on, so the saved value matches the age shown in the
            // title.
            confirmDialog.onRightClick = new SaveBasicInfoAction(fragment, age);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            UtilKt.showDialogSafely(confirmDialog, childFragmentManager, "Confirm Age");
         }
      }
   }

   public FormSubmitClickListener(BasicInfoFragment fragment) {
      this.fragment = fragment;
   }
}
