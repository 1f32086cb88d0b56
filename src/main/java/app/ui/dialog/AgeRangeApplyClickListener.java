/*
 * Turns the age slider's two thumbs into an AgeRange, hands it to the dialog's onAgeRangeSelected
 * callback and then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.brirafen.app.data.response.discover.AgeRange;

import app.billing.UtilKt;

public final class AgeRangeApplyClickListener implements View.OnClickListener {
    public final AgeSelectorDialog dialog;

    public AgeRangeApplyClickListener(AgeSelectorDialog ageSelectorDialog) {
        this.dialog = ageSelectorDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UtilKt.preventDoubleTap(view);
        // Float thumb values are truncated to int, so 24.9 becomes 24; a lower value below 18,
        // such as 16.7, is raised to 18.
        int lowerValue = (int) dialog.binding.ageSlider.getValues().get(0).floatValue();
        int minAge = 18;
        if (lowerValue >= 18) {
            minAge = (int) dialog.binding.ageSlider.getValues().get(0).floatValue();
        }
        int maxAge;
        // The top of the slider stands for "55+", sent as 100
        if ((int) dialog.binding.ageSlider.getValues().get(1).floatValue() >= 56) {
            maxAge = 100;
        } else {
            maxAge = (int) dialog.binding.ageSlider.getValues().get(1).floatValue();
        }
        AgeRange range = new AgeRange(maxAge, minAge);
        // Invoked without a null check, so onAgeRangeSelected must be set before the button can be
        // tapped.
        dialog.onAgeRangeSelected.invoke(range);
        dialog.dismiss();
    }
}
