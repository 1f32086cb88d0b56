/*
 * Handles a click on the first weekly plan card of the plus subscription screen. It stores the
 * helper's result on the fragment's selectedPlan and scrolls the weekly strip back to its left
 * edge. It highlights weekly card one and unhighlights cards two to four, and shows the star on
 * card three. It finishes by calling applyPlusSelection with the new selection. Every step reads
 * the fragment's binding, which must be non-null while the click is handled.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanCardBinding;
import app.ui.binding.SubscriptionBinding;
import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PlusPlanClickListener2 implements View.OnClickListener {
    public final PlusSubscriptionFragment fragment;

    public PlusPlanClickListener2(PlusSubscriptionFragment plusSubscriptionFragment) {
        this.fragment = plusSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // The helper is called with argument 0, and its result becomes selectedPlan, which the
        // last line of this method passes on.
        this.fragment.selectedPlan = AppHelpers.checkPlusViews(this.fragment, "this$0", view, "it", view, 0);
        SubscriptionBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        // The scroll is posted to the view's message queue, so it runs after this click finishes;
        // the lambda keeps this binding instance rather than re-reading the fragment's field.
        binding.weeklyHorizontalScroll.post(() -> binding.weeklyHorizontalScroll.scrollTo(0, 0));
        SubscriptionBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        PlanCardBinding planCardBinding = binding2.layoutWeek.weekplan1;
        Intrinsics.checkNotNullExpressionValue(planCardBinding, "binding.layoutWeek.weekplan1");
        this.fragment.highlightPlan(planCardBinding);
        SubscriptionBinding binding3 = this.fragment.binding;
        Intrinsics.checkNotNull(binding3);
        // The star is shown on card three even though card one is the one being highlighted.
        ImageView imageView = binding3.layoutWeek.weekplan3.imagePayStar;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.layoutWeek.weekplan3.imagePayStar");
        this.fragment.setStarVisible(imageView, true);
        SubscriptionBinding binding4 = this.fragment.binding;
        Intrinsics.checkNotNull(binding4);
        PlanCardBinding planCardBinding2 = binding4.layoutWeek.weekplan2;
        Intrinsics.checkNotNullExpressionValue(planCardBinding2, "binding.layoutWeek.weekplan2");
        this.fragment.unhighlightPlan(planCardBinding2);
        SubscriptionBinding binding5 = this.fragment.binding;
        Intrinsics.checkNotNull(binding5);
        PlanCardBinding planCardBinding3 = binding5.layoutWeek.weekplan3;
        Intrinsics.checkNotNullExpressionValue(planCardBinding3, "binding.layoutWeek.weekplan3");
        // Card three is unhighlighted after its star was set, so the star change and the highlight
        // change are separate calls on the same card.
        this.fragment.unhighlightPlan(planCardBinding3);
        SubscriptionBinding binding6 = this.fragment.binding;
        Intrinsics.checkNotNull(binding6);
        PlanCardBinding planCardBinding4 = binding6.layoutWeek.weekplan4;
        Intrinsics.checkNotNullExpressionValue(planCardBinding4, "binding.layoutWeek.weekplan4");
        this.fragment.unhighlightPlan(planCardBinding4);
        // Runs after all restyling so the helper sees the selectedPlan value set at the start of
        // this click, with the flags true, false, false.
        AppHelpers.applyPlusSelection(this.fragment.selectedPlan, this.fragment, true, false, false);
    }
}
