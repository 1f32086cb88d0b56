/*
 * Binds a layout under a ConstraintLayout root that holds four included plan items, each wrapped
 * in its own PlanItemBinding. bind finds a LinearLayout and then each included view by id, handing
 * each one to PlanItemBinding.bind as soon as it is found. The first null breaks out of a labeled
 * block to a throw that names that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class WeekPlanBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * These fields are nested bindings rather than raw views, so callers reach an item's children
     * through them.
     */
    public final PlanItemBinding weekplan1;
    public final PlanItemBinding weekplan2;
    public final PlanItemBinding weekplan3;
    public final PlanItemBinding weekplan4;

    /**
     * Receives the four nested bindings already built by bind, along with the LinearLayout.
     */
    public WeekPlanBinding(ConstraintLayout rootView, LinearLayout layouttwo, PlanItemBinding weekplan1,
            PlanItemBinding weekplan2, PlanItemBinding weekplan3, PlanItemBinding weekplan4) {
        this.rootView = rootView;
        this.weekplan1 = weekplan1;
        this.weekplan2 = weekplan2;
        this.weekplan3 = weekplan3;
        this.weekplan4 = weekplan4;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }

  /**
   * Finds each view of include_week_plan by id; the first one missing is named in the exception.
   */
  public static WeekPlanBinding bind(View rootView) {
    // Declared outside the labeled block so the throw can read the id of the failed step.
    int id;
    missingId: {
      id = R.id.layouttwo;
      LinearLayout layouttwo = rootView.findViewById(id);
      if (layouttwo == null) {
        break missingId;
      }

      // Only the presence of the included view is checked here; its own children are handled by
      // the nested bind.
      id = R.id.weekplan1;
      View weekplan1 = rootView.findViewById(id);
      if (weekplan1 == null) {
        break missingId;
      }
      // Bound right away, so whatever PlanItemBinding.bind does with weekplan1 happens before
      // weekplan2 is looked up.
      PlanItemBinding binding_weekplan1 = PlanItemBinding.bind(weekplan1);

      id = R.id.weekplan2;
      View weekplan2 = rootView.findViewById(id);
      if (weekplan2 == null) {
        break missingId;
      }
      PlanItemBinding binding_weekplan2 = PlanItemBinding.bind(weekplan2);

      id = R.id.weekplan3;
      View weekplan3 = rootView.findViewById(id);
      if (weekplan3 == null) {
        break missingId;
      }
      PlanItemBinding binding_weekplan3 = PlanItemBinding.bind(weekplan3);

      id = R.id.weekplan4;
      View weekplan4 = rootView.findViewById(id);
      if (weekplan4 == null) {
        break missingId;
      }
      PlanItemBinding binding_weekplan4 = PlanItemBinding.bind(weekplan4);

      // All four nested bindings exist here; the root cast to ConstraintLayout is the last step
      // that can fail.
      return new WeekPlanBinding((ConstraintLayout) rootView, layouttwo, binding_weekplan1,
          binding_weekplan2, binding_weekplan3, binding_weekplan4);
    }
    // Reached only by a break; id names the layouttwo or weekplan view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
