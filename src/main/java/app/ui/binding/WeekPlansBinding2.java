package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds four weekly plan cards as nested bindings rather than views.
 */
public final class WeekPlansBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlanCardBinding weekplan1;

  @NonNull
  public final PlanCardBinding weekplan2;

  @NonNull
  public final PlanCardBinding weekplan3;

  @NonNull
  public final PlanCardBinding weekplan4;

  /**
   * layouttwo is not kept. All four plan arguments share a type, so position alone decides which
   * card becomes weekplan1 through weekplan4.
   */
  public WeekPlansBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layouttwo, @NonNull PlanCardBinding weekplan1,
      @NonNull PlanCardBinding weekplan2, @NonNull PlanCardBinding weekplan3,
      @NonNull PlanCardBinding weekplan4) {
    this.rootView = rootView;
    this.weekplan1 = weekplan1;
    this.weekplan2 = weekplan2;
    this.weekplan3 = weekplan3;
    this.weekplan4 = weekplan4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
