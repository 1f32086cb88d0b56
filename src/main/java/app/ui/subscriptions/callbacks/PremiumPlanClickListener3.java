/*
 * Click handler for the first non-weekly premium plan. It stores the plan type from AppHelpers,
 * scrolls the page back to the top, highlights plan one, deselects plans two and three, and then
 * applies the selection.
 */
package app.ui.subscriptions.callbacks;

import app.util.helpers.AppHelpers;
import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanItemBinding;
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;

public final class PremiumPlanClickListener3 implements View.OnClickListener {
    public final PremiumSubscriptionFragment fragment;

    public PremiumPlanClickListener3(PremiumSubscriptionFragment premiumSubscriptionFragment) {
        this.fragment = premiumSubscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PremiumSubscriptionFragment fragment = this.fragment;
        fragment.selectedPlanType = AppHelpers.checkPremiumViews(fragment, "this$0", view, "it", view, 0);
        // Posted, so the scroll runs later from the view's message queue rather than inside this
        // click.
        fragment.binding.scrollView.post(new PremiumScrollToTopRunnable(fragment));
        PlanItemBinding plan1 = fragment.binding.nonWeeklyLayout.planOne;
        fragment.highlightPlanView(plan1);
        ImageView imagePayStar = fragment.binding.nonWeeklyLayout.planTwo.imagePayStar;
        fragment.setStarVisible(imagePayStar, true);
        PlanItemBinding plan2 = fragment.binding.nonWeeklyLayout.planTwo;
        fragment.deselectPlanView(plan2);
        PlanItemBinding plan3 = fragment.binding.nonWeeklyLayout.planThree;
        fragment.deselectPlanView(plan3);
        // Runs after the plan views are updated and reads the selectedPlanType stored at the start
        // of this method.
        AppHelpers.applyPremiumSelection(fragment.selectedPlanType, fragment, true, false, false);
    }
}
