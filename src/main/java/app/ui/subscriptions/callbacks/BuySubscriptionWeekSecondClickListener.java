/*
 * Selects the first weekly plan card when tapped. The fragment's selectedPlanIndex becomes the
 * AppHelpers result for the literal 0. weekplan1 is highlighted, the other three cards are
 * unhighlighted, and the weekplan2 star stays visible.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;

public final class BuySubscriptionWeekSecondClickListener implements View.OnClickListener {
    public final BuySubscriptionFragment fragment;

    public BuySubscriptionWeekSecondClickListener(BuySubscriptionFragment buySubscriptionFragment) {
        this.fragment = buySubscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BuySubscriptionFragment buySubscriptionFragment = this.fragment;
        // Computed from the fragment, the tapped view and 0. The result is stored before the cards
        // are restyled.
        buySubscriptionFragment.selectedPlanIndex = AppHelpers.checkBuyViews(buySubscriptionFragment, "this$0", view, "it", view, 0);
        buySubscriptionFragment.highlightPlan(buySubscriptionFragment.binding.weekplan1);
        // The star belongs to weekplan2 and is shown even though weekplan1 is the highlighted card
        // here.
        buySubscriptionFragment.setStarVisible(buySubscriptionFragment.binding.weekplan2.imagePayStar, true);
        buySubscriptionFragment.unhighlightPlan(buySubscriptionFragment.binding.weekplan2);
        buySubscriptionFragment.unhighlightPlan(buySubscriptionFragment.binding.weekplan3);
        buySubscriptionFragment.unhighlightPlan(buySubscriptionFragment.binding.weekplan4);
    }
}
