/*
 * Handles a tap on the first card of the non-weekly layout in SelectSubscriptionFragment. The
 * value from checkSelectViews for this view and slot 0 becomes selectedPlanIndex. A scroll
 * runnable is then posted, planOne is highlighted, planTwo and planThree are reset, and
 * applySelectSelection receives the stored index.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanSummaryBinding;
import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SelectPlanClickListener implements View.OnClickListener {
    public final SelectSubscriptionFragment fragment;

    public SelectPlanClickListener(SelectSubscriptionFragment selectSubscriptionFragment) {
        this.fragment = selectSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        SelectSubscriptionFragment selectSubscriptionFragment = this.fragment;
        selectSubscriptionFragment.selectedPlanIndex = AppHelpers.checkSelectViews(selectSubscriptionFragment, "this$0", view, "it", view, 0);
        SelectSubscriptionFragment selectSubscriptionFragment2 = selectSubscriptionFragment;
        // Posting to the scroll view's queue delays the scroll until after this handler has
        // finished its restyling.
        selectSubscriptionFragment2.binding.scrollView.post(new SelectScrollRunnable(selectSubscriptionFragment2));
        PlanSummaryBinding planBinding = selectSubscriptionFragment.binding.nonWeeklyLayout.planOne;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.nonWeeklyLayout.planOne");
        selectSubscriptionFragment.highlightPlan(planBinding);
        ImageView imageView = selectSubscriptionFragment.binding.nonWeeklyLayout.planTwo.imagePayStar;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.nonWeeklyLayout.planTwo.imagePayStar");
        // planTwo's star is shown first, and planTwo is then reset; in this handler, the star call
        // comes before resetPlanStyle.
        selectSubscriptionFragment.setStarVisibility(imageView, true);
        planBinding = selectSubscriptionFragment.binding.nonWeeklyLayout.planTwo;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.nonWeeklyLayout.planTwo");
        selectSubscriptionFragment.resetPlanStyle(planBinding);
        planBinding = selectSubscriptionFragment.binding.nonWeeklyLayout.planThree;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.nonWeeklyLayout.planThree");
        selectSubscriptionFragment.resetPlanStyle(planBinding);
        // The flags false, false, true are passed along with selectedPlanIndex, which must already
        // be set above.
        AppHelpers.applySelectSelection(selectSubscriptionFragment.selectedPlanIndex, selectSubscriptionFragment, false, false, true);
    }
}
