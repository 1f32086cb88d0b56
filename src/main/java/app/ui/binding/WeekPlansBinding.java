/*
 * Groups four plan summary bindings, weekPlan1 to weekPlan4, under a ConstraintLayout root so a
 * weekly plan block can be filled slot by slot. It has no bind method, so callers build the four
 * summaries first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WeekPlansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlanSummaryBinding weekPlan1;

  @NonNull
  public final PlanSummaryBinding weekPlan2;

  @NonNull
  public final PlanSummaryBinding weekPlan3;

  @NonNull
  public final PlanSummaryBinding weekPlan4;

  /**
   * layouttwo is accepted without a field, and the parameters weekplan1 to weekplan4 map in order
   * to the weekPlan fields.
   */
  public WeekPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layouttwo, @NonNull PlanSummaryBinding weekplan1,
      @NonNull PlanSummaryBinding weekplan2, @NonNull PlanSummaryBinding weekplan3,
      @NonNull PlanSummaryBinding weekplan4) {
    this.rootView = rootView;
    this.weekPlan1 = weekplan1;
    this.weekPlan2 = weekplan2;
    this.weekPlan3 = weekplan3;
    this.weekPlan4 = weekplan4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
