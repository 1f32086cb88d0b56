package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;

/**
 * Exposes the RangeSlider, its min and max height labels, and the left and right button views; all
 * fields are final.
 */
public final class HeightRangeDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RangeSlider heightSlider;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView maxHeightText;

  @NonNull
  public final TextView minHeightText;

  @NonNull
  public final TextView rightBtn;

  /**
   * Six TextView parameters follow the slider, so a swapped pair compiles without error; keep the
   * declared order.
   */
  public HeightRangeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RangeSlider heightSlider, @NonNull TextView leftBtn,
      @NonNull TextView maxHeightText, @NonNull TextView messageTv,
      @NonNull TextView minHeightText, @NonNull TextView rightBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.heightSlider = heightSlider;
    this.leftBtn = leftBtn;
    this.maxHeightText = maxHeightText;
    this.minHeightText = minHeightText;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
