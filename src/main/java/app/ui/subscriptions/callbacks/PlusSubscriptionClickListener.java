/*
 * Selects the third non-weekly plan in the plus subscription screen. It stores the AppHelpers
 * result as selectedPlan and queues a runnable on the horizontal scroll that gets plan3's left
 * edge. It then restyles plan1 to plan3, keeps the plan2 star shown and passes the new selection
 * to applyPlusSelection.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import app.ui.binding.SubscriptionBinding;
import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;

public final class PlusSubscriptionClickListener implements View.OnClickListener {
    public final PlusSubscriptionFragment fragment;

    public PlusSubscriptionClickListener(PlusSubscriptionFragment plusSubscriptionFragment) {
        this.fragment = plusSubscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SubscriptionBinding subscriptionBinding;
        PlusSubscriptionFragment plusSubscriptionFragment = this.fragment;
        // AppHelpers receives the fragment, the view and the literal 2. Its return value becomes
        // selectedPlan, which the last line reads again.
        plusSubscriptionFragment.selectedPlan = AppHelpers.checkPlusViews(plusSubscriptionFragment, "this$0", view, "it", view, 2);
        subscriptionBinding = plusSubscriptionFragment.binding;
        // plan3's left coordinate is read now, at tap time. post queues the runnable on the scroll
        // view's message queue, so it runs after this click handler returns.
        subscriptionBinding.nonWeeklyHorizontalScroll.post(new PlusScrollRunnable2(plusSubscriptionFragment, subscriptionBinding.nonWeeklyLayout.plan3.getRoot().getLeft()));
        plusSubscriptionFragment.unhighlightPlan(plusSubscriptionFragment.binding.nonWeeklyLayout.plan1);
        plusSubscriptionFragment.unhighlightPlan(plusSubscriptionFragment.binding.nonWeeklyLayout.plan2);
        plusSubscriptionFragment.highlightPlan(plusSubscriptionFragment.binding.nonWeeklyLayout.plan3);
        plusSubscriptionFragment.setStarVisible(plusSubscriptionFragment.binding.nonWeeklyLayout.plan2.imagePayStar, true);
        // Runs last, so it sees the selectedPlan set above. The three booleans are passed as true,
        // false, false.
        AppHelpers.applyPlusSelection(plusSubscriptionFragment.selectedPlan, plusSubscriptionFragment, true, false, false);
    }
}
