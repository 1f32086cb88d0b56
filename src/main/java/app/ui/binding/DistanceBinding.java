/*
 * Binds a distance picker layout: a text view for the distance, a Material Slider, and left and
 * right text buttons under a RelativeLayout root. bind finds six views by id in order and breaks
 * out of a labeled block at the first null. If all six are found it builds the binding; on a break
 * it throws with that view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.neetho.app.R;

public final class DistanceBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView distance;
    /**
     * A Material Slider holds a single float value within its configured range.
     */
    public final Slider distanceSlider;
    public final TextView leftBtn;
    public final TextView rightBtn;

    /**
     * Assigns the stored views to fields of the same name and performs no checks, so direct
     * callers must pass views that exist.
     */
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

  /**
   * Finds each view of preferences_distance_selector by id; the first one missing is named in the
   * exception.
   */
  public static DistanceBinding bind(View rootView) {
    // Declared before the block so it still holds the failing id after a break.
    int id;
    missingId: {
      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      // A view under this id that is not a Slider fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      id = R.id.distance_slider;
      Slider distanceSlider = rootView.findViewById(id);
      if (distanceSlider == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      // message_tv and title_tv must be present too; if either one is absent, bind throws.
      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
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
      return new DistanceBinding((RelativeLayout) rootView, distance, distanceSlider, leftBtn,
          messageTv, rightBtn, titleTv);
    }
    // Reached only by a break; the id left by the failed step is converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
