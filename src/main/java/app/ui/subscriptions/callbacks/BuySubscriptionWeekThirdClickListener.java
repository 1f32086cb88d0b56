/*
 * Selects the fourth weekly plan card when tapped. selectedPlanIndex takes the AppHelpers result
 * for the literal 3. The first three cards are unhighlighted before weekplan4 is highlighted, so
 * exactly one card stays active.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;

public final class BuySubscriptionWeekThirdClickListener implements View.OnClickListener {
    public final BuySubscriptionFragment fragment;

    public BuySubscriptionWeekThirdClickListener(BuySubscriptionFragment buySubscriptionFragment) {
        this.fragment = buySubscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BuySubscriptionFragment buySubscriptionFragment = this.fragment;
        // The last argument is 3. The returned value replaces selectedPlanIndex before the views
        // change.
        buySubscriptionFragment.selectedPlanIndex = AppHelpers.checkBuyViews(buySubscriptionFragment, "this$0", view, "it", view, 3);
        buySubscriptionFragment.unhighlightPlan(buySubscriptionFragment.binding.weekplan1);
        buySubscriptionFragment.unhighlightPlan(buySubscriptionFragment.binding.weekplan2);
        buySubscriptionFragment.unhighlightPlan(buySubscriptionFragment.binding.weekplan3);
        buySubscriptionFragment.highlightPlan(buySubscriptionFragment.binding.weekplan4);
        // Shows the weekplan2 star after the highlight changes, so that card keeps its star
        // whichever card is selected.
        buySubscriptionFragment.setStarVisible(buySubscriptionFragment.binding.weekplan2.imagePayStar, true);
    }
}
