/*
 * Click handler on PremiumSubscriptionFragment that stores the plan type from checkPremiumViews
 * with argument 2, queues a scroll of the non-weekly row, highlights planThree, deselects planOne
 * and planTwo, then applies the selection.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import app.util.helpers.AppHelpers;

import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;

public final class PremiumPlanClickListener2 implements View.OnClickListener {
    public final PremiumSubscriptionFragment fragment;

    public PremiumPlanClickListener2(PremiumSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PremiumSubscriptionFragment fragment = this.fragment;
        fragment.selectedPlanType = AppHelpers.checkPremiumViews(fragment, "this$0", it, "it", it, 2);
        // Scroll so that the third plan card becomes visible
        int left = fragment.binding.nonWeeklyLayout.planThree.getRoot().getLeft();
        // The left offset is read at click time and carried by the runnable; post queues it on the
        // scroll view's message queue, so the scroll happens after onClick returns.
        fragment.binding.nonWeeklyHorizontalScroll.post(new PremiumScrollRunnable(fragment, left));
        fragment.deselectPlanView(fragment.binding.nonWeeklyLayout.planOne);
        fragment.deselectPlanView(fragment.binding.nonWeeklyLayout.planTwo);
        fragment.highlightPlanView(fragment.binding.nonWeeklyLayout.planThree);
        fragment.setStarVisible(fragment.binding.nonWeeklyLayout.planTwo.imagePayStar, true);
        AppHelpers.applyPremiumSelection(fragment.selectedPlanType, fragment, true, false, false);
    }
}
