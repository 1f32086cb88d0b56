/*
 * Opens a spinner-style date-of-birth picker for BasicInfoFragment, seeded from the fragment's
 * calendar. The chosen date goes through DateSetListener into a DatePickerChangedListener that
 * holds the fragment. The dialog is kept on the fragment as datePickerDialog.
 */
package app.onboarding.stages;

import android.app.DatePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import app.billing.UtilKt;
import app.ui.binding.SignupFormBinding;

import com.brirafen.app.ui.onBoarding.BasicInfoFragment;
import com.neetho.app.R;

import java.util.Calendar;
import java.util.Date;

public final class DobClickListener implements View.OnClickListener {
   public final BasicInfoFragment fragment;

   @Override
   public final void onClick(View view) {
      BasicInfoFragment fragment = this.fragment;
      UtilKt.preventDoubleTap(view);
      SignupFormBinding binding = fragment.getBinding();
      CharSequence text = binding.dob.getText();
      // Without a chosen date the picker opens 25 years back
      int year = text.length() == 0 ? fragment.currentYear - 25 : fragment.calendar.get(Calendar.YEAR);
      // Month and day always come from the calendar, even when the year falls back to currentYear
      // - 25.
      int month = fragment.calendar.get(Calendar.MONTH);
      int day = fragment.calendar.get(Calendar.DAY_OF_MONTH);
      DatePickerChangedListener dateSetAction = new DatePickerChangedListener(fragment);
      DatePickerDialog dialog = new DatePickerDialog(fragment.requireContext(), R.style.SpinnerDatePickerStyle,
            new DateSetListener(dateSetAction), year, month, day);
      // Caps the picker at the current moment, so a future birth date cannot be chosen.
      dialog.getDatePicker().setMaxDate(new Date().getTime());
      Window window = dialog.getWindow();
      if (window != null) {
         // Color 0 is fully transparent, so the window background does not show behind the picker.
         window.setBackgroundDrawable(new ColorDrawable(0));
      }
      if (dialog.isShowing()) {
         dialog.dismiss();
      }
      dialog.show();
      // Stored after show(), so the fragment keeps the dialog that is on screen now.
      fragment.datePickerDialog = dialog;
   }

   public DobClickListener(BasicInfoFragment fragment) {
      this.fragment = fragment;
   }
}
