/*
 * Click handler for the first plan card on the subscription screen. It stores plan index 0 as the
 * fragment's selection, highlights plan1 and unhighlights plan2 and plan3. It also makes plan2's
 * star image visible.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;

import app.ui.binding.PlansBinding;
import app.ui.binding.PlanItemBinding;
import app.util.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class BuySubscriptionPlanClickListener implements View.OnClickListener {
  public final BuySubscriptionFragment fragment;

  public BuySubscriptionPlanClickListener(BuySubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    BuySubscriptionFragment it = this.fragment;
    // The helper receives the fragment, the clicked view and index 0, and its return value becomes
    // selectedPlanIndex. BuySubscriptionClickListener reads selectedPlanIndex to pick the plan
    // from the list.
    it.selectedPlanIndex = AppHelpers.checkBuyViews(it, "this$0", v, "it", v, 0);
    PlansBinding binding1 = it.binding;
    Intrinsics.checkNotNull(binding1);
    PlanItemBinding plan1 = binding1.plan1;
    Intrinsics.checkNotNullExpressionValue(plan1, "binding.plan1");
    it.highlightPlan(plan1);
    PlansBinding binding2 = it.binding;
    Intrinsics.checkNotNull(binding2);
    // The star on plan2 is shown even though plan2 is unhighlighted just below.
    ImageView imagePayStar = binding2.plan2.imagePayStar;
    Intrinsics.checkNotNullExpressionValue(imagePayStar, "binding.plan2.imagePayStar");
    it.setStarVisible(imagePayStar, true);
    PlansBinding binding3 = it.binding;
    Intrinsics.checkNotNull(binding3);
    PlanItemBinding plan2 = binding3.plan2;
    Intrinsics.checkNotNullExpressionValue(plan2, "binding.plan2");
    it.unhighlightPlan(plan2);
    PlansBinding binding4 = it.binding;
    Intrinsics.checkNotNull(binding4);
    PlanItemBinding plan3 = binding4.plan3;
    Intrinsics.checkNotNullExpressionValue(plan3, "binding.plan3");
    it.unhighlightPlan(plan3);
  }
}
