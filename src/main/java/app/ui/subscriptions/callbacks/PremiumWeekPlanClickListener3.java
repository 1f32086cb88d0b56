/*
 * Click handler for the third weekly premium plan. It stores the plan type returned by AppHelpers,
 * highlights weekplan3 and shows its star, deselects the other three weekly plans, and then
 * applies the selection.
 */
package app.ui.subscriptions.callbacks;

import app.util.helpers.AppHelpers;
import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanItemBinding;
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;

public final class PremiumWeekPlanClickListener3 implements View.OnClickListener {
    public final PremiumSubscriptionFragment fragment;

    public PremiumWeekPlanClickListener3(PremiumSubscriptionFragment premiumSubscriptionFragment) {
        this.fragment = premiumSubscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PremiumSubscriptionFragment fragment = this.fragment;
        fragment.selectedPlanType = AppHelpers.checkPremiumViews(fragment, "this$0", view, "it", view, 2);
        PlanItemBinding weekplan1 = fragment.binding.layoutWeek.weekplan1;
        // Every weekly plan's state is set explicitly, so the outcome is the same whichever plan
        // was selected before.
        fragment.deselectPlanView(weekplan1);
        PlanItemBinding weekplan2 = fragment.binding.layoutWeek.weekplan2;
        fragment.deselectPlanView(weekplan2);
        PlanItemBinding weekplan3 = fragment.binding.layoutWeek.weekplan3;
        fragment.highlightPlanView(weekplan3);
        // The star shown belongs to the same item that was just highlighted.
        ImageView imagePayStar = fragment.binding.layoutWeek.weekplan3.imagePayStar;
        fragment.setStarVisible(imagePayStar, true);
        PlanItemBinding weekplan4 = fragment.binding.layoutWeek.weekplan4;
        fragment.deselectPlanView(weekplan4);
        // Runs last, so it reads the selectedPlanType assigned at the top of this method.
        AppHelpers.applyPremiumSelection(fragment.selectedPlanType, fragment, true, false, false);
    }
}
