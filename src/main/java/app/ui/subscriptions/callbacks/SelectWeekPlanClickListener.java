/*
 * Handles a tap on the fourth weekly card in SelectSubscriptionFragment. It stores the value that
 * checkSelectViews gives for this view and slot 3 as selectedPlanIndex. It then scrolls the weekly
 * horizontal scroller toward weekPlan4, resets weekPlan1 to weekPlan3, highlights weekPlan4, shows
 * weekPlan3's star, and passes the index to applySelectSelection.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanSummaryBinding;
import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SelectWeekPlanClickListener implements View.OnClickListener {
    public final SelectSubscriptionFragment fragment;

    public SelectWeekPlanClickListener(SelectSubscriptionFragment selectSubscriptionFragment) {
        this.fragment = selectSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        SelectSubscriptionFragment selectSubscriptionFragment = this.fragment;
        selectSubscriptionFragment.selectedPlanIndex = AppHelpers.checkSelectViews(selectSubscriptionFragment, "this$0", view, "it", view, 3);
        SelectSubscriptionFragment selectSubscriptionFragment2 = selectSubscriptionFragment;
        // The card's left edge is read now, in pixels relative to its parent, and handed to the
        // runnable as a plain int. As a result, the posted scroll uses the position at tap time.
        int left = selectSubscriptionFragment2.binding.layoutWeek.weekPlan4.rootView.getLeft();
        // This posts to weeklyHorizontalScroll, not to the vertical scrollView used by the
        // non-weekly handler.
        selectSubscriptionFragment2.binding.weeklyHorizontalScroll.post(new SelectSubscriptionScrollRunnable(selectSubscriptionFragment2, left));
        PlanSummaryBinding planBinding = selectSubscriptionFragment.binding.layoutWeek.weekPlan1;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.layoutWeek.weekPlan1");
        selectSubscriptionFragment.resetPlanStyle(planBinding);
        planBinding = selectSubscriptionFragment.binding.layoutWeek.weekPlan2;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.layoutWeek.weekPlan2");
        selectSubscriptionFragment.resetPlanStyle(planBinding);
        planBinding = selectSubscriptionFragment.binding.layoutWeek.weekPlan3;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.layoutWeek.weekPlan3");
        selectSubscriptionFragment.resetPlanStyle(planBinding);
        planBinding = selectSubscriptionFragment.binding.layoutWeek.weekPlan4;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.layoutWeek.weekPlan4");
        selectSubscriptionFragment.highlightPlan(planBinding);
        ImageView imageView = selectSubscriptionFragment.binding.layoutWeek.weekPlan3.imagePayStar;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.layoutWeek.weekPlan3.imagePayStar");
        selectSubscriptionFragment.setStarVisibility(imageView, true);
        // applySelectSelection reads selectedPlanIndex, so the assignment at the top must stay
        // before this call.
        AppHelpers.applySelectSelection(selectSubscriptionFragment.selectedPlanIndex, selectSubscriptionFragment, false, false, true);
    }
}
