/*
 * Click handler on PlusSubscriptionFragment that stores the plan returned by checkPlusViews with
 * fixed argument 1, highlights plan2 and shows its star, unhighlights plan1 and plan3, then
 * applies the selection.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import app.util.helpers.AppHelpers;

import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;

public final class PlusSubscriptionClickListener3 implements View.OnClickListener {
    public final PlusSubscriptionFragment fragment;

    public PlusSubscriptionClickListener3(PlusSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PlusSubscriptionFragment fragment = this.fragment;
        fragment.selectedPlan = AppHelpers.checkPlusViews(fragment, "this$0", it, "it", it, 1);
        fragment.unhighlightPlan(fragment.binding.nonWeeklyLayout.plan1);
        fragment.highlightPlan(fragment.binding.nonWeeklyLayout.plan2);
        fragment.setStarVisible(fragment.binding.nonWeeklyLayout.plan2.imagePayStar, true);
        fragment.unhighlightPlan(fragment.binding.nonWeeklyLayout.plan3);
        // Runs last so it sees the selectedPlan stored at the top of onClick and the highlights
        // just set.
        AppHelpers.applyPlusSelection(fragment.selectedPlan, fragment, true, false, false);
    }
}
