package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanItemBinding;
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;
import common.Outlines;

/**
 * Selects the third plan: plan1 and plan2 are reset and plan3 is highlighted.
 */
public final class BuyPlanClickListener implements View.OnClickListener {
    public final BuySubscriptionFragment fragment;

    public BuyPlanClickListener(BuySubscriptionFragment buySubscriptionFragment) {
        this.fragment = buySubscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BuySubscriptionFragment fragment = this.fragment;
        // Index 2 pairs with plan3, the third card.
        fragment.selectedPlan = Outlines.selectBuyPlan(fragment, "this$0", view, "it", view, 2);
        PlanItemBinding plan1 = fragment._binding.plan1;
        fragment.resetPlan(plan1);
        PlanItemBinding plan2 = fragment._binding.plan2;
        fragment.resetPlan(plan2);
        PlanItemBinding plan3 = fragment._binding.plan3;
        fragment.highlightPlan(plan3);
        // The star goes on plan2, not on the highlighted plan3.
        ImageView imagePayStar = fragment._binding.plan2.imagePayStar;
        fragment.setPayStar(imagePayStar, true);
    }
}
