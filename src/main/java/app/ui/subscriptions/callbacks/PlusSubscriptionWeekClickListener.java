/*
 * Handles a click on the plus subscription week layout. It stores a plan choice on the fragment,
 * restyles the four week plan cards in a fixed order, and then applies the choice through
 * AppHelpers. The fragment holds all shared state: selectedPlan is written first and read back
 * last, and fragment.binding is read again for each card.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;

import app.ui.binding.PlanCardBinding;
import app.ui.binding.SubscriptionBinding;
import app.util.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

// Selects the second week plan and resets the other plan cards
public final class PlusSubscriptionWeekClickListener implements View.OnClickListener {
   
   /**
    * Fragment whose binding, selectedPlan and card-styling methods this handler uses; the listener
    * keeps no state of its own.
    */
   public final PlusSubscriptionFragment fragment;
   
   public PlusSubscriptionWeekClickListener(PlusSubscriptionFragment fragment) {
      this.fragment = fragment;
   }
   
   @Override
   public final void onClick(View view) {
      PlusSubscriptionFragment fragment = this.fragment;
      // Passes index 1 and the clicked view to checkPlusViews; the value that call returns, not
      // the index itself, becomes selectedPlan.
      fragment.selectedPlan = AppHelpers.checkPlusViews(fragment, "this$0", view, "it",
            view, 1
      );
      // binding is read again before every card. It must stay non-null for the whole handler, or
      // a field access throws.
      SubscriptionBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      PlanCardBinding planCardBinding = binding.layoutWeek.weekplan1;
      Intrinsics.checkNotNullExpressionValue(planCardBinding, "binding.layoutWeek.weekplan1");
      fragment.unhighlightPlan(planCardBinding);
      SubscriptionBinding binding2 = fragment.binding;
      Intrinsics.checkNotNull(binding2);
      PlanCardBinding planCardBinding2 = binding2.layoutWeek.weekplan2;
      Intrinsics.checkNotNullExpressionValue(planCardBinding2, "binding.layoutWeek.weekplan2");
      // Only weekplan2 is highlighted; weekplan1, weekplan3 and weekplan4 all go through
      // unhighlightPlan.
      fragment.highlightPlan(planCardBinding2);
      SubscriptionBinding binding3 = fragment.binding;
      Intrinsics.checkNotNull(binding3);
      ImageView imageView = binding3.layoutWeek.weekplan3.imagePayStar;
      Intrinsics.checkNotNullExpressionValue(imageView, "binding.layoutWeek.weekplan3.imagePayStar");
      // The star on weekplan3 is also made visible on this path.
      fragment.setStarVisible(imageView, true);
      SubscriptionBinding binding4 = fragment.binding;
      Intrinsics.checkNotNull(binding4);
      PlanCardBinding planCardBinding3 = binding4.layoutWeek.weekplan3;
      Intrinsics.checkNotNullExpressionValue(planCardBinding3, "binding.layoutWeek.weekplan3");
      fragment.unhighlightPlan(planCardBinding3);
      SubscriptionBinding binding5 = fragment.binding;
      Intrinsics.checkNotNull(binding5);
      PlanCardBinding planCardBinding4 = binding5.layoutWeek.weekplan4;
      Intrinsics.checkNotNullExpressionValue(planCardBinding4, "binding.layoutWeek.weekplan4");
      fragment.unhighlightPlan(planCardBinding4);
      // Runs after every card is styled, passing the stored selectedPlan along with the flags
      // true, false, false.
      AppHelpers.applyPlusSelection(fragment.selectedPlan, fragment, true, false, false);
   }
}
