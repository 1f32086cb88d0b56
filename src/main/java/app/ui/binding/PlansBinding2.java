/*
 * Binds the include_plans_2 layout, which holds three included plan views; bind finds each under
 * the given root and immediately builds a nested PlanItemBinding from it, so planOne to planThree
 * expose each plan through its own binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class PlansBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlanItemBinding planOne;

  @NonNull
  public final PlanItemBinding planTwo;

  @NonNull
  public final PlanItemBinding planThree;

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

  /**
   * Finds each view of include_plans_2 by id; the first one missing is named in the exception.
   */
  @NonNull
  public static PlansBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layouttwo;
      LinearLayout layouttwo = rootView.findViewById(id);
      if (layouttwo == null) {
        break missingId;
      }

      id = R.id.plan1;
      // Typed as plain View because it is only passed on to PlanItemBinding.bind.
      View plan1 = rootView.findViewById(id);
      if (plan1 == null) {
        break missingId;
      }
      // The nested bind runs before plan2 is looked up, so anything it throws ends this bind
      // before the later plans are checked.
      PlanItemBinding binding_plan1 = PlanItemBinding.bind(plan1);

      id = R.id.plan2;
      View plan2 = rootView.findViewById(id);
      if (plan2 == null) {
        break missingId;
      }
      PlanItemBinding binding_plan2 = PlanItemBinding.bind(plan2);

      id = R.id.plan3;
      View plan3 = rootView.findViewById(id);
      if (plan3 == null) {
        break missingId;
      }
      PlanItemBinding binding_plan3 = PlanItemBinding.bind(plan3);

      // The three nested bindings share a type, so the compiler does not check their argument
      // order; the cast needs a ConstraintLayout root.
      return new PlansBinding2((ConstraintLayout) rootView, layouttwo, binding_plan1,
          binding_plan2, binding_plan3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
