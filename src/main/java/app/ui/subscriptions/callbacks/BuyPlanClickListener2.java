/*
 * Handles a click on the second plan card of the buy screen. It first stores the helper's result
 * on the fragment's selectedPlanIndex. It then restyles the three plan cards so only card two is
 * highlighted and shows card two's star image. The listener keeps no state of its own and works
 * only through the fragment's fields and methods, so the fragment's binding must be non-null when
 * the click arrives.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanItemBinding;
import app.ui.binding.PlansBinding;
import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BuyPlanClickListener2 implements View.OnClickListener {
    public final BuySubscriptionFragment fragment;

    public BuyPlanClickListener2(BuySubscriptionFragment buySubscriptionFragment) {
        this.fragment = buySubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // The stored value is whatever the helper returns for the clicked view with argument 1;
        // other code reads the selection back from selectedPlanIndex.
        this.fragment.selectedPlanIndex = AppHelpers.checkBuyViews(this.fragment, "this$0", view, "it", view, 1);
        PlansBinding binding = this.fragment.binding;
        // The binding is re-read and null-checked before each card is touched, so a null binding
        // throws instead of restyling views that are gone.
        Intrinsics.checkNotNull(binding);
        PlanItemBinding planItemBinding = binding.plan1;
        Intrinsics.checkNotNullExpressionValue(planItemBinding, "binding.plan1");
        this.fragment.unhighlightPlan(planItemBinding);
        PlansBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        PlanItemBinding planItemBinding2 = binding2.plan2;
        Intrinsics.checkNotNullExpressionValue(planItemBinding2, "binding.plan2");
        // Unhighlighting cards one and three around this call leaves exactly one highlighted card
        // no matter which card was highlighted before.
        this.fragment.highlightPlan(planItemBinding2);
        PlansBinding binding3 = this.fragment.binding;
        Intrinsics.checkNotNull(binding3);
        ImageView imageView = binding3.plan2.imagePayStar;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.plan2.imagePayStar");
        this.fragment.setStarVisible(imageView, true);
        PlansBinding binding4 = this.fragment.binding;
        Intrinsics.checkNotNull(binding4);
        PlanItemBinding planItemBinding3 = binding4.plan3;
        Intrinsics.checkNotNullExpressionValue(planItemBinding3, "binding.plan3");
        this.fragment.unhighlightPlan(planItemBinding3);
    }
}
