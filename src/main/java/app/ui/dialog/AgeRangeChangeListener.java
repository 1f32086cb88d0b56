/*
 * On each move of the range slider, stores both thumbs as the dialog's minAge and maxAge and shows
 * them in the filter text as min-max.
 */
package app.ui.dialog;

import com.google.android.material.slider.RangeSlider;

import app.ui.binding.PreferenceFilterBinding;

public final class AgeRangeChangeListener implements com.google.android.material.slider.BaseOnChangeListener {
    public final SelectSheetDialog dialog;
    public final RangeSlider slider;
    public final PreferenceFilterBinding binding;

    public AgeRangeChangeListener(SelectSheetDialog selectSheetDialog, RangeSlider rangeSlider, PreferenceFilterBinding preferenceFilterBinding) {
        this.dialog = selectSheetDialog;
        this.slider = rangeSlider;
        this.binding = preferenceFilterBinding;
    }

    @Override // com.google.android.material.slider.BaseOnChangeListener
    public final void onValueChange(Object rangeSlider, float value, boolean fromUser) {
        // Thumb values are truncated to int and stored without clamping, so the dialog holds the
        // latest slider state after every change.
        dialog.minAge = (int) slider.getValues().get(0).floatValue();
        dialog.maxAge = (int) slider.getValues().get(1).floatValue();
        String min = String.valueOf((int) slider.getValues().get(0).floatValue());
        // A top value above 54 is shown as 55+: thumbs at 30.0 and 55.0 read 30-55+, while 30.0
        // and 54.0 read 30-54.
        String max = (int) slider.getValues().get(1).floatValue() > 54 ? "55+"
                : String.valueOf((int) slider.getValues().get(1).floatValue());
        binding.ageRangeText.setText(min + "-" + max);
    }
}
