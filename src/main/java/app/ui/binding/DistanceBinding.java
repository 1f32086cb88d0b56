package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

/**
 * distanceSlider is a single-value Slider, unlike the RangeSlider in AgeRangeBinding. distance is
 * a TextView, not a number.
 */
public final class DistanceBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView distance;
    public final Slider distanceSlider;
    /**
     * leftBtn and rightBtn are TextViews, not Buttons.
     */
    public final TextView leftBtn;
    public final TextView rightBtn;

    public DistanceBinding(RelativeLayout rootView, TextView distance, Slider distanceSlider, TextView leftBtn,
            TextView messageTv, TextView rightBtn, TextView titleTv) {
        this.rootView = rootView;
        this.distance = distance;
        this.distanceSlider = distanceSlider;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
