/*
 * Click handler for the first weekly plan on PremiumSubscriptionFragment: records the plan type
 * from checkPremiumViews with argument 0, queues a scroll of the weekly row, highlights weekplan1,
 * deselects weekplan2 to weekplan4 and applies the selection.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import app.util.helpers.AppHelpers;

import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;

public final class PremiumWeekPlanClickListener2 implements View.OnClickListener {
    public final PremiumSubscriptionFragment fragment;

    public PremiumWeekPlanClickListener2(PremiumSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PremiumSubscriptionFragment fragment = this.fragment;
        fragment.selectedPlanType = AppHelpers.checkPremiumViews(fragment, "this$0", it, "it", it, 0);
        // Posted rather than run inline, so the scroll runs on a later pass of the view's message
        // queue, after this handler finishes.
        fragment.binding.weeklyHorizontalScroll.post(new PremiumSubscriptionScrollRunnable(fragment));
        fragment.highlightPlanView(fragment.binding.layoutWeek.weekplan1);
        fragment.setStarVisible(fragment.binding.layoutWeek.weekplan3.imagePayStar, true);
        fragment.deselectPlanView(fragment.binding.layoutWeek.weekplan2);
        fragment.deselectPlanView(fragment.binding.layoutWeek.weekplan3);
        fragment.deselectPlanView(fragment.binding.layoutWeek.weekplan4);
        AppHelpers.applyPremiumSelection(fragment.selectedPlanType, fragment, true, false, false);
    }
}
