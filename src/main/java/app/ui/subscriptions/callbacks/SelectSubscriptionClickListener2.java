/*
 * Click handler for the first weekly plan card on the select subscription screen. It stores index
 * 0 as the selected plan, posts a scroll runnable for the scroll view, and highlights weekPlan1
 * while resetting the other three weekly cards. It then shows the third card's star and finally
 * applies the selection through a shared helper.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;

import app.ui.binding.OkayPlansBinding;
import app.ui.binding.PlanSummaryBinding;
import app.util.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class SelectSubscriptionClickListener2 implements View.OnClickListener {
  public final SelectSubscriptionFragment fragment;

  public SelectSubscriptionClickListener2(SelectSubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    SelectSubscriptionFragment it = fragment;
    it.selectedPlanIndex = AppHelpers.checkSelectViews(it, "this$0", v, "it", v, 0);
    OkayPlansBinding binding1 = it.binding;
    Intrinsics.checkNotNull(binding1);
    // Because the runnable is posted rather than run directly, the scroll happens on a later pass
    // of the UI thread's queue, after this handler returns.
    binding1.scrollView.post(new SelectScrollRunnable3(it));
    OkayPlansBinding binding2 = it.binding;
    Intrinsics.checkNotNull(binding2);
    PlanSummaryBinding weekPlan1 = binding2.layoutWeek.weekPlan1;
    Intrinsics.checkNotNullExpressionValue(weekPlan1, "binding.layoutWeek.weekPlan1");
    it.highlightPlan(weekPlan1);
    OkayPlansBinding binding3 = it.binding;
    Intrinsics.checkNotNull(binding3);
    // This star belongs to weekPlan3 and is shown here even though weekPlan1 is the card selected.
    ImageView imagePayStar = binding3.layoutWeek.weekPlan3.imagePayStar;
    Intrinsics.checkNotNullExpressionValue(imagePayStar, "binding.layoutWeek.weekPlan3.imagePayStar");
    it.setStarVisibility(imagePayStar, true);
    OkayPlansBinding binding4 = it.binding;
    Intrinsics.checkNotNull(binding4);
    PlanSummaryBinding weekPlan2 = binding4.layoutWeek.weekPlan2;
    Intrinsics.checkNotNullExpressionValue(weekPlan2, "binding.layoutWeek.weekPlan2");
    it.resetPlanStyle(weekPlan2);
    OkayPlansBinding binding5 = it.binding;
    Intrinsics.checkNotNull(binding5);
    PlanSummaryBinding weekPlan3 = binding5.layoutWeek.weekPlan3;
    Intrinsics.checkNotNullExpressionValue(weekPlan3, "binding.layoutWeek.weekPlan3");
    it.resetPlanStyle(weekPlan3);
    OkayPlansBinding binding6 = it.binding;
    Intrinsics.checkNotNull(binding6);
    PlanSummaryBinding weekPlan4 = binding6.layoutWeek.weekPlan4;
    Intrinsics.checkNotNullExpressionValue(weekPlan4, "binding.layoutWeek.weekPlan4");
    it.resetPlanStyle(weekPlan4);
    // Called last, after every card's style is set, with the flag pattern false, false, true.
    // PlusSubscriptionClickListener2 passes true, false, false to its own helper instead.
    AppHelpers.applySelectSelection(it.selectedPlanIndex, it, false, false, true);
  }
}
