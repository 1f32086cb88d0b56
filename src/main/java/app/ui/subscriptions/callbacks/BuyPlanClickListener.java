/*
 * Click handler for the third purchase plan. It stores the index that AppHelpers derives from the
 * clicked view, clears the highlight on plans one and two, and highlights plan three.
 */
package app.ui.subscriptions.callbacks;

import app.util.helpers.AppHelpers;
import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanItemBinding;
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;

public final class BuyPlanClickListener implements View.OnClickListener {
    public final BuySubscriptionFragment fragment;

    public BuyPlanClickListener(BuySubscriptionFragment buySubscriptionFragment) {
        this.fragment = buySubscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BuySubscriptionFragment fragment = this.fragment;
        fragment.selectedPlanIndex = AppHelpers.checkBuyViews(fragment, "this$0", view, "it", view, 2);
        PlanItemBinding plan1 = fragment.binding.plan1;
        // Each plan's state is set on every click, so the result does not depend on which plan was
        // highlighted before.
        fragment.unhighlightPlan(plan1);
        PlanItemBinding plan2 = fragment.binding.plan2;
        fragment.unhighlightPlan(plan2);
        PlanItemBinding plan3 = fragment.binding.plan3;
        fragment.highlightPlan(plan3);
        ImageView imagePayStar = fragment.binding.plan2.imagePayStar;
        fragment.setStarVisible(imagePayStar, true);
    }
}
