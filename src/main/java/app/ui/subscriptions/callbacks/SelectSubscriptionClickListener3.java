/*
 * Handles a click on the select subscription week layout. It stores the result of checkSelectViews
 * on the fragment, restyles weekPlan1 to weekPlan4 through the fragment's resetPlanStyle,
 * highlightPlan and setStarVisibility, and then passes the stored index to applySelectSelection.
 * The fragment is the only shared state, and it must keep a live binding from the first card to
 * the last.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;

import app.ui.binding.OkayPlansBinding;
import app.ui.binding.PlanSummaryBinding;
import app.util.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

// Selects the third week plan and resets the other plan cards
public final class SelectSubscriptionClickListener3 implements View.OnClickListener {
   
   /**
    * Fragment that owns binding, selectedPlanIndex and the styling methods; this listener only
    * holds the reference.
    */
   public final SelectSubscriptionFragment fragment;
   
   public SelectSubscriptionClickListener3(SelectSubscriptionFragment fragment) {
      this.fragment = fragment;
   }
   
   @Override
   public final void onClick(View view) {
      SelectSubscriptionFragment fragment = this.fragment;
      // Index 2 picks the third card. The result is kept in selectedPlanIndex and read again by
      // applySelectSelection at the end.
      fragment.selectedPlanIndex = AppHelpers.checkSelectViews(fragment, "this$0", view, "it",
            view, 2
      );
      // binding is read again before every card. It must stay non-null for the whole handler, or
      // a field access throws.
      OkayPlansBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      PlanSummaryBinding planSummaryBinding = binding.layoutWeek.weekPlan1;
      Intrinsics.checkNotNullExpressionValue(planSummaryBinding, "binding.layoutWeek.weekPlan1");
      // weekPlan1, weekPlan2 and weekPlan4 are reset, and weekPlan3 alone gets highlightPlan.
      fragment.resetPlanStyle(planSummaryBinding);
      OkayPlansBinding binding2 = fragment.binding;
      Intrinsics.checkNotNull(binding2);
      PlanSummaryBinding planSummaryBinding2 = binding2.layoutWeek.weekPlan2;
      Intrinsics.checkNotNullExpressionValue(planSummaryBinding2, "binding.layoutWeek.weekPlan2");
      fragment.resetPlanStyle(planSummaryBinding2);
      OkayPlansBinding binding3 = fragment.binding;
      Intrinsics.checkNotNull(binding3);
      PlanSummaryBinding planSummaryBinding3 = binding3.layoutWeek.weekPlan3;
      Intrinsics.checkNotNullExpressionValue(planSummaryBinding3, "binding.layoutWeek.weekPlan3");
      fragment.highlightPlan(planSummaryBinding3);
      OkayPlansBinding binding4 = fragment.binding;
      Intrinsics.checkNotNull(binding4);
      ImageView imageView = binding4.layoutWeek.weekPlan3.imagePayStar;
      Intrinsics.checkNotNullExpressionValue(imageView, "binding.layoutWeek.weekPlan3.imagePayStar");
      // Makes the star visible on the third card, which is the one highlighted.
      fragment.setStarVisibility(imageView, true);
      OkayPlansBinding binding5 = fragment.binding;
      Intrinsics.checkNotNull(binding5);
      PlanSummaryBinding planSummaryBinding4 = binding5.layoutWeek.weekPlan4;
      Intrinsics.checkNotNullExpressionValue(planSummaryBinding4, "binding.layoutWeek.weekPlan4");
      fragment.resetPlanStyle(planSummaryBinding4);
      // Called after every card step, with the flags false, false, true.
      AppHelpers.applySelectSelection(fragment.selectedPlanIndex, fragment, false, false, true);
   }
}
