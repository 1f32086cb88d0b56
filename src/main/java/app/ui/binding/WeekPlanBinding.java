package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds four nested PlanItemBinding instances rather than raw views, so each plan's views are
 * reached through its weekplan field. getRoot returns only this binding's root.
 */
public final class WeekPlanBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PlanItemBinding weekplan1;
    public final PlanItemBinding weekplan2;
    public final PlanItemBinding weekplan3;
    public final PlanItemBinding weekplan4;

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
}
