/*
 * Handles a click on the third weekly plan card. It stores the helper's result for argument 2 as
 * the fragment's selected plan index, then unhighlights weekly cards one, two and four and
 * highlights card three. The fragment's binding is re-read and null-checked before each step, so
 * it must still be non-null. The listener holds only a reference to the fragment and changes
 * nothing except the fragment's state and views.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanItemBinding;
import app.ui.binding.PlansBinding;
import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BuyWeekClickListener implements View.OnClickListener {
    public final BuySubscriptionFragment fragment;

    public BuyWeekClickListener(BuySubscriptionFragment buySubscriptionFragment) {
        this.fragment = buySubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // The helper receives the clicked view and argument 2, and its return value becomes
        // selectedPlanIndex.
        this.fragment.selectedPlanIndex = AppHelpers.checkBuyViews(this.fragment, "this$0", view, "it", view, 2);
        PlansBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        PlanItemBinding planItemBinding = binding.weekplan1;
        Intrinsics.checkNotNullExpressionValue(planItemBinding, "binding.weekplan1");
        this.fragment.unhighlightPlan(planItemBinding);
        PlansBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        PlanItemBinding planItemBinding2 = binding2.weekplan2;
        Intrinsics.checkNotNullExpressionValue(planItemBinding2, "binding.weekplan2");
        this.fragment.unhighlightPlan(planItemBinding2);
        PlansBinding binding3 = this.fragment.binding;
        Intrinsics.checkNotNull(binding3);
        PlanItemBinding planItemBinding3 = binding3.weekplan3;
        Intrinsics.checkNotNullExpressionValue(planItemBinding3, "binding.weekplan3");
        // Card three is the only weekly card highlighted once this handler finishes.
        this.fragment.highlightPlan(planItemBinding3);
        PlansBinding binding4 = this.fragment.binding;
        Intrinsics.checkNotNull(binding4);
        // The star made visible belongs to weekly card two, not the card three that was just
        // highlighted.
        ImageView imageView = binding4.weekplan2.imagePayStar;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.weekplan2.imagePayStar");
        this.fragment.setStarVisible(imageView, true);
        PlansBinding binding5 = this.fragment.binding;
        Intrinsics.checkNotNull(binding5);
        PlanItemBinding planItemBinding4 = binding5.weekplan4;
        Intrinsics.checkNotNullExpressionValue(planItemBinding4, "binding.weekplan4");
        this.fragment.unhighlightPlan(planItemBinding4);
    }
}
