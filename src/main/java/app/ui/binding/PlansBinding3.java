package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds three plan cards as nested bindings rather than views, so each card's views are reached
 * through its own binding.
 */
public final class PlansBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlanCardBinding plan1;

  @NonNull
  public final PlanCardBinding plan2;

  @NonNull
  public final PlanCardBinding plan3;

  /**
   * layouttwo is not kept. The three plan arguments share a type, so their order alone decides
   * which card is plan1.
   */
  public PlansBinding3(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layouttwo,
      @NonNull PlanCardBinding plan1, @NonNull PlanCardBinding plan2,
      @NonNull PlanCardBinding plan3) {
    this.rootView = rootView;
    this.plan1 = plan1;
    this.plan2 = plan2;
    this.plan3 = plan3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
