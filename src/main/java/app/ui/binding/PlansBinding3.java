/*
 * Binds a block of three plan cards, each an included layout wrapped in its own PlanCardBinding.
 * bind checks layouttwo first. Then, for each of plan1, plan2 and plan3, it finds the included
 * root and binds it before looking up the next. Any missing id raises a NullPointerException
 * naming it; layouttwo is required but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class PlansBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * These fields are nested holders rather than views; the card's own views are reached through
   * each PlanCardBinding.
   */
  @NonNull
  public final PlanCardBinding plan1;

  @NonNull
  public final PlanCardBinding plan2;

  @NonNull
  public final PlanCardBinding plan3;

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

  /**
   * Finds each view of include_plans_3 by id; the first one missing is named in the exception.
   */
  @NonNull
  public static PlansBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layouttwo;
      LinearLayout layouttwo = rootView.findViewById(id);
      if (layouttwo == null) {
        break missingId;
      }

      id = R.id.plan1;
      View plan1 = rootView.findViewById(id);
      if (plan1 == null) {
        break missingId;
      }
      // Any exception from PlanCardBinding.bind propagates straight out of this method before
      // plan2 is looked up, so it bypasses the missing-view message below.
      PlanCardBinding binding_plan1 = PlanCardBinding.bind(plan1);

      id = R.id.plan2;
      View plan2 = rootView.findViewById(id);
      if (plan2 == null) {
        break missingId;
      }
      PlanCardBinding binding_plan2 = PlanCardBinding.bind(plan2);

      id = R.id.plan3;
      View plan3 = rootView.findViewById(id);
      if (plan3 == null) {
        break missingId;
      }
      PlanCardBinding binding_plan3 = PlanCardBinding.bind(plan3);

      return new PlansBinding3((ConstraintLayout) rootView, layouttwo, binding_plan1,
          binding_plan2, binding_plan3);
    }
    // Reached only when one of the four findViewById calls above returns null; failures inside the
    // nested binds never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
