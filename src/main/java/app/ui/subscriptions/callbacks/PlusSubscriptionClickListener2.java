/*
 * Click handler for the fourth weekly plan card on the Plus subscription screen. It stores index 3
 * as the selected plan and posts a scroll of the scroll view to that card's left edge. It then
 * highlights weekplan4, unhighlights the other three weekly cards and shows the third card's star.
 * Last, it applies the selection through a shared helper.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;

import app.ui.binding.SubscriptionBinding;
import app.ui.binding.PlanCardBinding;
import app.util.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class PlusSubscriptionClickListener2 implements View.OnClickListener {
  public final PlusSubscriptionFragment fragment;

  public PlusSubscriptionClickListener2(PlusSubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    PlusSubscriptionFragment it = this.fragment;
    // Index 3 is zero-based and matches weekplan4. PlusSubscriptionPurchaseListener reads
    // selectedPlan to pick the plan from the weekly list.
    it.selectedPlan = AppHelpers.checkPlusViews(it, "this$0", v, "it", v, 3);
    SubscriptionBinding binding1 = it.binding;
    Intrinsics.checkNotNull(binding1);
    // getLeft gives the card's x position in pixels within its parent. It is read now, so a card
    // laid out at 900 px hands offset 900 to the runnable.
    int offset = binding1.layoutWeek.weekplan4.rootView.getLeft();
    SubscriptionBinding binding2 = it.binding;
    Intrinsics.checkNotNull(binding2);
    // Posting defers the scroll to the view's message queue, so it runs after this click handler
    // returns.
    binding2.scrollView.post(new PlusScrollRunnable(it, offset));
    SubscriptionBinding binding3 = it.binding;
    Intrinsics.checkNotNull(binding3);
    PlanCardBinding weekPlan1 = binding3.layoutWeek.weekplan1;
    Intrinsics.checkNotNullExpressionValue(weekPlan1, "binding.layoutWeek.weekplan1");
    it.unhighlightPlan(weekPlan1);
    SubscriptionBinding binding4 = it.binding;
    Intrinsics.checkNotNull(binding4);
    PlanCardBinding weekPlan2 = binding4.layoutWeek.weekplan2;
    Intrinsics.checkNotNullExpressionValue(weekPlan2, "binding.layoutWeek.weekplan2");
    it.unhighlightPlan(weekPlan2);
    SubscriptionBinding binding5 = it.binding;
    Intrinsics.checkNotNull(binding5);
    PlanCardBinding weekPlan3 = binding5.layoutWeek.weekplan3;
    Intrinsics.checkNotNullExpressionValue(weekPlan3, "binding.layoutWeek.weekplan3");
    it.unhighlightPlan(weekPlan3);
    SubscriptionBinding binding6 = it.binding;
    Intrinsics.checkNotNull(binding6);
    PlanCardBinding weekPlan4 = binding6.layoutWeek.weekplan4;
    Intrinsics.checkNotNullExpressionValue(weekPlan4, "binding.layoutWeek.weekplan4");
    it.highlightPlan(weekPlan4);
    SubscriptionBinding binding7 = it.binding;
    Intrinsics.checkNotNull(binding7);
    ImageView imagePayStar = binding7.layoutWeek.weekplan3.imagePayStar;
    Intrinsics.checkNotNullExpressionValue(imagePayStar, "binding.layoutWeek.weekplan3.imagePayStar");
    it.setStarVisible(imagePayStar, true);
    AppHelpers.applyPlusSelection(it.selectedPlan, it, true, false, false);
  }
}
