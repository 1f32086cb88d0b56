/*
 * Handles a click on the second weekly plan card of the select screen. It stores the helper's
 * result on selectedPlanIndex, resets the style of cards one, three and four and highlights card
 * two. It also shows the star on card three. It ends by calling applySelectSelection with the new
 * index. The fragment's binding is read again and null-checked before each card is touched.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.OkayPlansBinding;
import app.ui.binding.PlanSummaryBinding;
import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SelectPlanClickListener2 implements View.OnClickListener {
    public final SelectSubscriptionFragment fragment;

    public SelectPlanClickListener2(SelectSubscriptionFragment selectSubscriptionFragment) {
        this.fragment = selectSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // The helper is given the clicked view and argument 1; the result is kept on the fragment
        // and passed on at the end of this method.
        this.fragment.selectedPlanIndex = AppHelpers.checkSelectViews(this.fragment, "this$0", view, "it", view, 1);
        OkayPlansBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        PlanSummaryBinding planSummaryBinding = binding.layoutWeek.weekPlan1;
        Intrinsics.checkNotNullExpressionValue(planSummaryBinding, "binding.layoutWeek.weekPlan1");
        // Resetting cards one, three and four while highlighting card two leaves exactly one
        // highlighted card, whatever the prior selection was.
        this.fragment.resetPlanStyle(planSummaryBinding);
        OkayPlansBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        PlanSummaryBinding planSummaryBinding2 = binding2.layoutWeek.weekPlan2;
        Intrinsics.checkNotNullExpressionValue(planSummaryBinding2, "binding.layoutWeek.weekPlan2");
        this.fragment.highlightPlan(planSummaryBinding2);
        OkayPlansBinding binding3 = this.fragment.binding;
        Intrinsics.checkNotNull(binding3);
        // The star shown belongs to card three, not to card two, which is the one being
        // highlighted.
        ImageView imageView = binding3.layoutWeek.weekPlan3.imagePayStar;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.layoutWeek.weekPlan3.imagePayStar");
        this.fragment.setStarVisibility(imageView, true);
        OkayPlansBinding binding4 = this.fragment.binding;
        Intrinsics.checkNotNull(binding4);
        PlanSummaryBinding planSummaryBinding3 = binding4.layoutWeek.weekPlan3;
        Intrinsics.checkNotNullExpressionValue(planSummaryBinding3, "binding.layoutWeek.weekPlan3");
        // Card three's style is reset after its star was made visible, so the two changes go
        // through separate fragment methods.
        this.fragment.resetPlanStyle(planSummaryBinding3);
        OkayPlansBinding binding5 = this.fragment.binding;
        Intrinsics.checkNotNull(binding5);
        PlanSummaryBinding planSummaryBinding4 = binding5.layoutWeek.weekPlan4;
        Intrinsics.checkNotNullExpressionValue(planSummaryBinding4, "binding.layoutWeek.weekPlan4");
        this.fragment.resetPlanStyle(planSummaryBinding4);
        // The flags passed here are false, false, true, while the plus and premium handlers pass
        // true, false, false to their own helpers.
        AppHelpers.applySelectSelection(this.fragment.selectedPlanIndex, this.fragment, false, false, true);
    }
}
