/*
 * Updates the height sheet's two labels whenever its range slider moves. Both thumb values are
 * read from the slider held since construction, not the one passed to the callback, truncated to
 * ints, wrapped in a Height and shown through its formatted min and max getters.
 */
package app.ui.dialog;

import com.brirafen.app.data.response.discover.Height;
import com.google.android.material.slider.RangeSlider;

import app.ui.binding.HeightRangeDialogBinding;

// Listener for the height RangeSlider in the height filter sheet
public final class HeightRangeSliderListener implements RangeSlider.OnChangeListener {
    public final RangeSlider slider;
    public final HeightSheet fragment;

    public HeightRangeSliderListener(RangeSlider slider, HeightSheet fragment) {
        this.slider = slider;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(RangeSlider s, float v, boolean b) {
        RangeSlider range = (RangeSlider) s;
        RangeSlider source = slider;
        HeightSheet host = fragment;

        // Indexes 0 and 1 are the two thumbs; the slider must hold at least two values or get
        // throws.
        int minVal = (int) ((Number) source.getValues().get(0)).floatValue();
        int maxVal = (int) ((Number) source.getValues().get(1)).floatValue();
        Height height = new Height(maxVal, minVal);

        HeightRangeDialogBinding binding = host.binding;
        binding.minHeightText.setText(height.getMinHeight());
        binding = host.binding;
        binding.maxHeightText.setText(height.getMaxHeight());
    }
}
