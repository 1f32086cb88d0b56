/*
 * Groups three nested PlanSummaryBinding objects under a ConstraintLayout root; it is built only
 * through its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlanSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlanSummaryBinding planOne;

  @NonNull
  public final PlanSummaryBinding planTwo;

  @NonNull
  public final PlanSummaryBinding planThree;

  /**
   * plan1, plan2 and plan3 land in planOne, planTwo and planThree; all share one type, so the
   * compiler does not check their order.
   */
  public PlanSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layouttwo, @NonNull PlanSummaryBinding plan1,
      @NonNull PlanSummaryBinding plan2, @NonNull PlanSummaryBinding plan3) {
    this.rootView = rootView;
    this.planOne = plan1;
    this.planTwo = plan2;
    this.planThree = plan3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
