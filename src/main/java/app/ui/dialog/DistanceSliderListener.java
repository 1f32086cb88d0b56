/*
 * Keeps the distance label in step with the slider while it moves, writing the truncated value
 * followed by a Kms suffix.
 */
package app.ui.dialog;

import com.google.android.material.slider.Slider;

import app.ui.binding.DistanceBinding;

// Listener for the distance slider
public final class DistanceSliderListener implements Slider.OnChangeListener {
    public final DistanceFragment fragment;

    public DistanceSliderListener(DistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider s, float v, boolean b) {
        Slider slider = (Slider) s;
        DistanceFragment host = fragment;
        int progress = (int) v;
        DistanceBinding binding = host.binding;
        // Only values above 50 get the capped label: 37.9 reads "37 Kms", 50.9 truncates to 50 and
        // reads "50 Kms", while 51 reads "50+ Kms".
        binding.distance.setText(progress > 50 ? "50+ Kms" : progress + " Kms");
    }
}
