/*
 * Selects the second weekly plan card when tapped. It stores the value returned by AppHelpers as
 * the fragment's selectedPlanIndex. It then highlights weekplan2, shows its star, and unhighlights
 * weekplan1, weekplan3 and weekplan4.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;

public final class BuySubscriptionWeekClickListener implements View.OnClickListener {
    public final BuySubscriptionFragment fragment;

    public BuySubscriptionWeekClickListener(BuySubscriptionFragment buySubscriptionFragment) {
        this.fragment = buySubscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BuySubscriptionFragment buySubscriptionFragment = this.fragment;
        // The helper gets the fragment, the view and the literal 1. Whatever it returns overwrites
        // selectedPlanIndex before any card is restyled.
        buySubscriptionFragment.selectedPlanIndex = AppHelpers.checkBuyViews(buySubscriptionFragment, "this$0", view, "it", view, 1);
        buySubscriptionFragment.unhighlightPlan(buySubscriptionFragment.binding.weekplan1);
        // Only weekplan2 is highlighted. The three unhighlight calls around it leave a single
        // active card.
        buySubscriptionFragment.highlightPlan(buySubscriptionFragment.binding.weekplan2);
        buySubscriptionFragment.setStarVisible(buySubscriptionFragment.binding.weekplan2.imagePayStar, true);
        buySubscriptionFragment.unhighlightPlan(buySubscriptionFragment.binding.weekplan3);
        buySubscriptionFragment.unhighlightPlan(buySubscriptionFragment.binding.weekplan4);
    }
}
