/*
 * Wraps a height-range dialog whose root is a RelativeLayout. bind resolves seven child views by
 * id, and the constructor keeps the range slider, the two height labels and the left and right
 * buttons as fields. Callers get the root through getRoot to attach or show it, and read the
 * slider and labels directly from the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;
import com.neetho.app.R;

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
   * No field keeps messageTv or titleTv, so callers reach those two views only through getRoot.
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

  /**
   * Finds each view of preferences_height_selector by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static HeightRangeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // order is reported; for example, a layout lacking both left_btn and title_tv reports
      // left_btn.
      id = R.id.height_slider;
      // findViewById infers the type from the variable, so a view with this id that is not a
      // RangeSlider fails with ClassCastException here rather than with the missing-view message.
      RangeSlider heightSlider = rootView.findViewById(id);
      if (heightSlider == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.max_height_text;
      TextView maxHeightText = rootView.findViewById(id);
      if (maxHeightText == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.min_height_text;
      TextView minHeightText = rootView.findViewById(id);
      if (minHeightText == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new HeightRangeDialogBinding((RelativeLayout) rootView, heightSlider, leftBtn,
          maxHeightText, messageTv, minHeightText, rightBtn, titleTv);
    }
    // getResourceName yields the package:type/name form, so the message names the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
