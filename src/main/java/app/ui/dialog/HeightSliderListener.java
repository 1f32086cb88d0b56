/*
 * Records the select filter's height range while the user drags, without applying it. Each change
 * reads both thumbs from the stored slider, builds a Height, stores its raw min and max on the
 * host as pending values, and writes a "min-max" label built from Height's formatted getters.
 */
package app.ui.dialog;

import com.brirafen.app.data.response.discover.Height;
import com.google.android.material.slider.RangeSlider;

import app.ui.binding.PreferenceFilterBinding;

// Listener for the height RangeSlider in the select filter sheet
public final class HeightSliderListener implements com.google.android.material.slider.BaseOnChangeListener {
    public final RangeSlider slider;
    public final SelectFilterFragment fragment;
    public final PreferenceFilterBinding binding;

    public HeightSliderListener(RangeSlider slider, SelectFilterFragment fragment, PreferenceFilterBinding binding) {
        this.slider = slider;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onValueChange(Object s, float v, boolean b) {
        RangeSlider range = (RangeSlider) s;
        RangeSlider source = slider;
        SelectFilterFragment host = fragment;
        PreferenceFilterBinding views = binding;

        int minVal = (int) ((Number) source.getValues().get(0)).floatValue();
        int maxVal = (int) ((Number) source.getValues().get(1)).floatValue();
        Height height = new Height(maxVal, minVal);

        // Set pending values
        host.pendingMinHeight = height.getMin_height();
        // These pending fields are what ApplyFiltersClickListener later copies into the setting's
        // Height; nothing reaches the view model until apply is tapped.
        host.pendingMaxHeight = height.getMax_height();

        System.out.println(height);
        views.heightRange.setText(height.getMinHeight() + "-" + height.getMaxHeight());
    }
}
