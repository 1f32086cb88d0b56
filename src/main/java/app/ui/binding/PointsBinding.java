package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds three points, each a TextView inside its own LinearLayout container.
 */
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
   * Every argument is kept. Types alternate between TextView and LinearLayout, so the compiler
   * catches a text and container swap, but not a swap of point1 with point2.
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
}
