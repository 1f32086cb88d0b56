/*
 * Handles a tap on the first card of the non-weekly plan layout in PlusSubscriptionFragment. It
 * stores the value that checkPlusViews returns for this view and slot 0 as selectedPlan. It then
 * queues a scroll on the fragment's scroll view, highlights plan1, unhighlights plan2 and plan3,
 * and finally hands the stored selection to applyPlusSelection.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanCardBinding;
import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PlusPlanClickListener implements View.OnClickListener {
    public final PlusSubscriptionFragment fragment;

    public PlusPlanClickListener(PlusSubscriptionFragment plusSubscriptionFragment) {
        this.fragment = plusSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        PlusSubscriptionFragment plusSubscriptionFragment = this.fragment;
        // selectedPlan must be set here, because applyPlusSelection at the end reads it back from
        // the fragment.
        plusSubscriptionFragment.selectedPlan = AppHelpers.checkPlusViews(plusSubscriptionFragment, "this$0", view, "it", view, 0);
        PlusSubscriptionFragment plusSubscriptionFragment2 = plusSubscriptionFragment;
        // Posting defers the scroll runnable to the scroll view's message queue, so it runs after
        // this click handler returns.
        plusSubscriptionFragment2.binding.scrollView.post(new PlusSubscriptionScrollRunnable(plusSubscriptionFragment2));
        PlanCardBinding planBinding = plusSubscriptionFragment.binding.nonWeeklyLayout.plan1;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.nonWeeklyLayout.plan1");
        plusSubscriptionFragment.highlightPlan(planBinding);
        ImageView imageView = plusSubscriptionFragment.binding.nonWeeklyLayout.plan2.imagePayStar;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.nonWeeklyLayout.plan2.imagePayStar");
        // The star image on plan2 is made visible on this tap, even though plan2 itself is
        // unhighlighted.
        plusSubscriptionFragment.setStarVisible(imageView, true);
        planBinding = plusSubscriptionFragment.binding.nonWeeklyLayout.plan2;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.nonWeeklyLayout.plan2");
        plusSubscriptionFragment.unhighlightPlan(planBinding);
        planBinding = plusSubscriptionFragment.binding.nonWeeklyLayout.plan3;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.nonWeeklyLayout.plan3");
        plusSubscriptionFragment.unhighlightPlan(planBinding);
        AppHelpers.applyPlusSelection(plusSubscriptionFragment.selectedPlan, plusSubscriptionFragment, true, false, false);
    }
}
