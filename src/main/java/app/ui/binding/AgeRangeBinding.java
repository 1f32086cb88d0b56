/*
 * Holds direct references to the views of a layout with a RangeSlider, minimum and maximum age
 * text views, and left and right text buttons, under a RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;

public final class AgeRangeBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RangeSlider ageSlider;
    public final TextView leftBtn;
    public final TextView maxAgeText;
    public final TextView minAgeText;
    public final TextView rightBtn;

    public AgeRangeBinding(RelativeLayout rootView, RangeSlider ageSlider, TextView leftBtn, TextView maxAgeText,
            TextView messageTv, TextView minAgeText, TextView rightBtn, TextView titleTv) {
        this.rootView = rootView;
        this.ageSlider = ageSlider;
        this.leftBtn = leftBtn;
        this.maxAgeText = maxAgeText;
        this.minAgeText = minAgeText;
        this.rightBtn = rightBtn;
    }

    /**
     * Returns the RelativeLayout given to the constructor, typed as plain View as the ViewBinding
     * interface declares it.
     */
    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
