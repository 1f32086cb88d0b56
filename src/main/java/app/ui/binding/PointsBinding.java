/*
 * Binds three numbered points, each a TextView with its own LinearLayout container, and keeps all
 * six views plus the root. bind looks them up as text then container for points 1 to 3. It throws
 * a NullPointerException naming the first absent id, and otherwise casts the root to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class PointsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView point1;

  @NonNull
  public final LinearLayout point1Container;

  @NonNull
  public final TextView point2;

  @NonNull
  public final LinearLayout point2Container;

  @NonNull
  public final TextView point3;

  @NonNull
  public final LinearLayout point3Container;

  /**
   * The two types alternate, and swapping point1 with point2, or one container with another, still
   * compiles, so callers must keep this exact order.
   */
  public PointsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView point1,
      @NonNull LinearLayout point1Container, @NonNull TextView point2,
      @NonNull LinearLayout point2Container, @NonNull TextView point3,
      @NonNull LinearLayout point3Container) {
    this.rootView = rootView;
    this.point1 = point1;
    this.point1Container = point1Container;
    this.point2 = point2;
    this.point2Container = point2Container;
    this.point3 = point3;
    this.point3Container = point3Container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of include_points by id; the first one missing is named in the exception.
   */
  @NonNull
  public static PointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.point_1;
      TextView point1 = rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point_1_container;
      LinearLayout point1Container = rootView.findViewById(id);
      if (point1Container == null) {
        break missingId;
      }

      id = R.id.point_2;
      TextView point2 = rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point_2_container;
      LinearLayout point2Container = rootView.findViewById(id);
      if (point2Container == null) {
        break missingId;
      }

      id = R.id.point_3;
      TextView point3 = rootView.findViewById(id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point_3_container;
      LinearLayout point3Container = rootView.findViewById(id);
      if (point3Container == null) {
        break missingId;
      }

      // Arguments follow the text-then-container order per point that the constructor expects.
      return new PointsBinding((ConstraintLayout) rootView, point1, point1Container, point2,
          point2Container, point3, point3Container);
    }
    // If point_3_container alone is missing, the five earlier lookups pass and the message names
    // point_3_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
