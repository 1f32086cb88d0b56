/*
 * Keeps the age dialog's two labels in step with the range slider on each change, showing the
 * lower thumb as a bare number and the upper one with a Yrs suffix.
 */
package app.ui.dialog;

import com.google.android.material.slider.RangeSlider;

public final class AgeRangeSliderListener implements RangeSlider.OnChangeListener {
    public final AgeSelectorDialog dialog;
    public final RangeSlider slider;

    public AgeRangeSliderListener(AgeSelectorDialog ageSelectorDialog, RangeSlider rangeSlider) {
        this.dialog = ageSelectorDialog;
        this.slider = rangeSlider;
    }

    @Override // com.google.android.material.slider.BaseOnChangeListener
    public final void onValueChange(RangeSlider rangeSlider, float value, boolean fromUser) {
        dialog.binding.minAgeText.setText(String.valueOf((int) slider.getValues().get(0).floatValue()));
        // Only values above 55 read 55+ Yrs, so 56.0 shows 55+ Yrs while 55.0 shows 55 Yrs.
        dialog.binding.maxAgeText.setText((int) slider.getValues().get(1).floatValue() > 55 ? "55+ Yrs"
                : (int) slider.getValues().get(1).floatValue() + " Yrs");
    }
}
