/*
 * Click handler for the second card in the non-weekly plan layout of the select subscription
 * screen. It stores index 1 as the selected plan, resets planOne and planThree, and highlights
 * planTwo with its star shown. It then applies the selection through the shared helper with the
 * same flags as the weekly handler.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;

import app.ui.binding.OkayPlansBinding;
import app.ui.binding.PlanSummaryBinding;
import app.util.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class SelectSubscriptionPlanClickListener implements View.OnClickListener {
  public final SelectSubscriptionFragment fragment;

  public SelectSubscriptionPlanClickListener(SelectSubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    SelectSubscriptionFragment it = this.fragment;
    // Index 1 is zero-based and matches planTwo. Unlike the weekly handler, this one posts no
    // scroll.
    it.selectedPlanIndex = AppHelpers.checkSelectViews(it, "this$0", v, "it", v, 1);
    OkayPlansBinding binding1 = it.binding;
    // Each step fetches the binding again and asserts it is non-null, so a null binding throws a
    // NullPointerException before any card is changed.
    Intrinsics.checkNotNull(binding1);
    PlanSummaryBinding plan1 = binding1.nonWeeklyLayout.planOne;
    Intrinsics.checkNotNullExpressionValue(plan1, "binding.nonWeeklyLayout.planOne");
    it.resetPlanStyle(plan1);
    OkayPlansBinding binding2 = it.binding;
    Intrinsics.checkNotNull(binding2);
    PlanSummaryBinding plan2 = binding2.nonWeeklyLayout.planTwo;
    Intrinsics.checkNotNullExpressionValue(plan2, "binding.nonWeeklyLayout.planTwo");
    it.highlightPlan(plan2);
    OkayPlansBinding binding3 = it.binding;
    Intrinsics.checkNotNull(binding3);
    ImageView imagePayStar = binding3.nonWeeklyLayout.planTwo.imagePayStar;
    Intrinsics.checkNotNullExpressionValue(imagePayStar, "binding.nonWeeklyLayout.planTwo.imagePayStar");
    it.setStarVisibility(imagePayStar, true);
    OkayPlansBinding binding4 = it.binding;
    Intrinsics.checkNotNull(binding4);
    PlanSummaryBinding plan3 = binding4.nonWeeklyLayout.planThree;
    Intrinsics.checkNotNullExpressionValue(plan3, "binding.nonWeeklyLayout.planThree");
    it.resetPlanStyle(plan3);
    AppHelpers.applySelectSelection(it.selectedPlanIndex, it, false, false, true);
  }
}
