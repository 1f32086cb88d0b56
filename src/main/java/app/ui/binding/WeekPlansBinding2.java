/*
 * Binds four plan cards that are included layouts, each wrapped in a PlanCardBinding built from
 * the included root. bind requires layouttwo first. Then it finds and binds weekplan1 through
 * weekplan4 in turn, so each nested binding is complete before the next id is looked up. A missing
 * id raises a NullPointerException naming it, and the root is cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class WeekPlansBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four fields are nested holders rather than views; each card's own views are reached
   * through its PlanCardBinding.
   */
  @NonNull
  public final PlanCardBinding weekplan1;

  @NonNull
  public final PlanCardBinding weekplan2;

  @NonNull
  public final PlanCardBinding weekplan3;

  @NonNull
  public final PlanCardBinding weekplan4;

  /**
   * layouttwo is required by bind but not stored; the four PlanCardBinding arguments share a type,
   * so their order must match weekplan1 to weekplan4.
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

  /**
   * Finds each view of include_week_plans_2 by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static WeekPlansBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layouttwo;
      LinearLayout layouttwo = rootView.findViewById(id);
      if (layouttwo == null) {
        break missingId;
      }

      id = R.id.weekplan1;
      View weekplan1 = rootView.findViewById(id);
      if (weekplan1 == null) {
        break missingId;
      }
      // Any exception from PlanCardBinding.bind propagates straight out before weekplan2 is looked
      // up, bypassing the missing-view message built below.
      PlanCardBinding binding_weekplan1 = PlanCardBinding.bind(weekplan1);

      id = R.id.weekplan2;
      View weekplan2 = rootView.findViewById(id);
      if (weekplan2 == null) {
        break missingId;
      }
      PlanCardBinding binding_weekplan2 = PlanCardBinding.bind(weekplan2);

      id = R.id.weekplan3;
      View weekplan3 = rootView.findViewById(id);
      if (weekplan3 == null) {
        break missingId;
      }
      PlanCardBinding binding_weekplan3 = PlanCardBinding.bind(weekplan3);

      id = R.id.weekplan4;
      View weekplan4 = rootView.findViewById(id);
      if (weekplan4 == null) {
        break missingId;
      }
      PlanCardBinding binding_weekplan4 = PlanCardBinding.bind(weekplan4);

      return new WeekPlansBinding2((ConstraintLayout) rootView, layouttwo, binding_weekplan1,
          binding_weekplan2, binding_weekplan3, binding_weekplan4);
    }
    // Reached only when one of the five findViewById calls returns null; failures inside the
    // nested binds never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
