package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Three plan entries, each its own PlanItemBinding rather than a View.
 */
public final class PlansBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlanItemBinding planOne;

  @NonNull
  public final PlanItemBinding planTwo;

  @NonNull
  public final PlanItemBinding planThree;

  /**
   * plan1, plan2 and plan3 fill planOne, planTwo and planThree in that order.
   */
  public PlansBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layouttwo,
      @NonNull PlanItemBinding plan1, @NonNull PlanItemBinding plan2,
      @NonNull PlanItemBinding plan3) {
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
