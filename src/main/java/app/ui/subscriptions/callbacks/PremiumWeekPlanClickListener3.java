package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanItemBinding;
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;
import common.Outlines;

/**
 * Selects the third weekly plan: weekplan3 is highlighted and starred, and the other three are
 * reset.
 */
public final class PremiumWeekPlanClickListener3 implements View.OnClickListener {
    public final PremiumSubscriptionFragment fragment;

    public PremiumWeekPlanClickListener3(PremiumSubscriptionFragment premiumSubscriptionFragment) {
        this.fragment = premiumSubscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PremiumSubscriptionFragment fragment = this.fragment;
        // Index 2 pairs with weekplan3, the third weekly card.
        fragment.selectedPlan = Outlines.selectPremiumPlan(fragment, "this$0", view, "it", view, 2);
        PlanItemBinding weekplan1 = fragment._binding.layoutWeek.weekplan1;
        fragment.resetPlan(weekplan1);
        PlanItemBinding weekplan2 = fragment._binding.layoutWeek.weekplan2;
        fragment.resetPlan(weekplan2);
        PlanItemBinding weekplan3 = fragment._binding.layoutWeek.weekplan3;
        fragment.highlightPlan(weekplan3);
        ImageView imagePayStar = fragment._binding.layoutWeek.weekplan3.imagePayStar;
        fragment.setPayStar(imagePayStar, true);
        PlanItemBinding weekplan4 = fragment._binding.layoutWeek.weekplan4;
        fragment.resetPlan(weekplan4);
        // Runs last, so it reads the selectedPlan assigned at the top of this method.
        Outlines.refreshPlanSelection(fragment.selectedPlan, fragment, true, false, false);
    }
}
