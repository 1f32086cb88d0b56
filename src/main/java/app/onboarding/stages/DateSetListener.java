/*
 * Adapts a four-argument Kotlin function to DatePickerDialog's date-set callback. It passes the
 * picker, the year, the zero-based month and the day through unchanged.
 */
package app.onboarding.stages;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.functions.Function4;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
   public final Function4 callback;

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      Function4 callback = this.callback;
      callback.invoke(picker, year, month, dayOfMonth);
   }

   public DateSetListener(Function4 callback) {
      this.callback = callback;
   }
}
