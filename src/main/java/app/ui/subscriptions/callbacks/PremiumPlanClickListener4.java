/*
 * Handles a click on the second non-weekly plan of the premium screen. It stores the helper's
 * result on selectedPlanType, deselects plans one and three, highlights plan two and shows plan
 * two's star. It then calls applyPremiumSelection with the new value. The fragment's binding is
 * re-read and null-checked before each view access, so it must be non-null throughout.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanItemBinding;
import app.ui.binding.PlansDetailBinding;
import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumPlanClickListener4 implements View.OnClickListener {
    public final PremiumSubscriptionFragment fragment;

    public PremiumPlanClickListener4(PremiumSubscriptionFragment premiumSubscriptionFragment) {
        this.fragment = premiumSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // The helper is given the clicked view and argument 1, and its return value is the plan
        // type passed to applyPremiumSelection at the end.
        this.fragment.selectedPlanType = AppHelpers.checkPremiumViews(this.fragment, "this$0", view, "it", view, 1);
        PlansDetailBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        PlanItemBinding planItemBinding = binding.nonWeeklyLayout.planOne;
        Intrinsics.checkNotNullExpressionValue(planItemBinding, "binding.nonWeeklyLayout.planOne");
        // Plans one and three are each deselected, which leaves plan two as the only highlighted
        // non-weekly plan.
        this.fragment.deselectPlanView(planItemBinding);
        PlansDetailBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        PlanItemBinding planItemBinding2 = binding2.nonWeeklyLayout.planTwo;
        Intrinsics.checkNotNullExpressionValue(planItemBinding2, "binding.nonWeeklyLayout.planTwo");
        this.fragment.highlightPlanView(planItemBinding2);
        PlansDetailBinding binding3 = this.fragment.binding;
        Intrinsics.checkNotNull(binding3);
        ImageView imageView = binding3.nonWeeklyLayout.planTwo.imagePayStar;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.nonWeeklyLayout.planTwo.imagePayStar");
        // Unlike the premium weekly click handler, the star shown here is on the same card that
        // was highlighted.
        this.fragment.setStarVisible(imageView, true);
        PlansDetailBinding binding4 = this.fragment.binding;
        Intrinsics.checkNotNull(binding4);
        PlanItemBinding planItemBinding3 = binding4.nonWeeklyLayout.planThree;
        Intrinsics.checkNotNullExpressionValue(planItemBinding3, "binding.nonWeeklyLayout.planThree");
        this.fragment.deselectPlanView(planItemBinding3);
        // Called last so it uses the selectedPlanType written at the start of this click, with
        // flags true, false, false.
        AppHelpers.applyPremiumSelection(this.fragment.selectedPlanType, this.fragment, true, false, false);
    }
}
