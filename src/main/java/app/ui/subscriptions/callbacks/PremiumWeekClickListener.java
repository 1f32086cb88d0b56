/*
 * Handles a click on the fourth weekly plan of the premium screen. It stores the helper's result
 * on selectedPlanType and reads weekly card four's left edge. It posts a runnable carrying that
 * offset to the weekly scroll view. It deselects weekly cards one to three, highlights card four,
 * shows the star on card three and calls applyPremiumSelection. Each step re-reads the fragment's
 * binding, which must be non-null.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanItemBinding;
import app.ui.binding.PlansDetailBinding;
import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumWeekClickListener implements View.OnClickListener {
    public final PremiumSubscriptionFragment fragment;

    public PremiumWeekClickListener(PremiumSubscriptionFragment premiumSubscriptionFragment) {
        this.fragment = premiumSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // The helper is given argument 3 here, and its result becomes selectedPlanType.
        this.fragment.selectedPlanType = AppHelpers.checkPremiumViews(this.fragment, "this$0", view, "it", view, 3);
        PlansDetailBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        // getLeft is the card's left edge relative to its parent, in pixels, so it is 0 until
        // layout has run; with a 300-pixel card at index three and no margins it is about 900.
        int left = binding.layoutWeek.weekplan4.getRoot().getLeft();
        PlansDetailBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        // The offset is read now but used later: post queues the runnable on the scroll view's
        // message queue, so it runs after this click handler returns.
        binding2.weeklyHorizontalScroll.post(new PremiumSubscriptionScrollRunnable2(this.fragment, left));
        PlansDetailBinding binding3 = this.fragment.binding;
        Intrinsics.checkNotNull(binding3);
        PlanItemBinding planItemBinding = binding3.layoutWeek.weekplan1;
        Intrinsics.checkNotNullExpressionValue(planItemBinding, "binding.layoutWeek.weekplan1");
        this.fragment.deselectPlanView(planItemBinding);
        PlansDetailBinding binding4 = this.fragment.binding;
        Intrinsics.checkNotNull(binding4);
        PlanItemBinding planItemBinding2 = binding4.layoutWeek.weekplan2;
        Intrinsics.checkNotNullExpressionValue(planItemBinding2, "binding.layoutWeek.weekplan2");
        this.fragment.deselectPlanView(planItemBinding2);
        PlansDetailBinding binding5 = this.fragment.binding;
        Intrinsics.checkNotNull(binding5);
        PlanItemBinding planItemBinding3 = binding5.layoutWeek.weekplan3;
        Intrinsics.checkNotNullExpressionValue(planItemBinding3, "binding.layoutWeek.weekplan3");
        this.fragment.deselectPlanView(planItemBinding3);
        PlansDetailBinding binding6 = this.fragment.binding;
        Intrinsics.checkNotNull(binding6);
        PlanItemBinding planItemBinding4 = binding6.layoutWeek.weekplan4;
        Intrinsics.checkNotNullExpressionValue(planItemBinding4, "binding.layoutWeek.weekplan4");
        // Card four is highlighted only after the three other weekly cards are deselected.
        this.fragment.highlightPlanView(planItemBinding4);
        PlansDetailBinding binding7 = this.fragment.binding;
        Intrinsics.checkNotNull(binding7);
        // The star made visible is on weekly card three, not on the highlighted card four.
        ImageView imageView = binding7.layoutWeek.weekplan3.imagePayStar;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.layoutWeek.weekplan3.imagePayStar");
        this.fragment.setStarVisible(imageView, true);
        // Called last so it sees the selectedPlanType set at the start of this click, with flags
        // true, false, false.
        AppHelpers.applyPremiumSelection(this.fragment.selectedPlanType, this.fragment, true, false, false);
    }
}
