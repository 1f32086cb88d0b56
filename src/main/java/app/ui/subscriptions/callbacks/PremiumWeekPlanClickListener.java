/*
 * Handles a tap on the second card of the weekly plan layout in PremiumSubscriptionFragment. It
 * stores the value that checkPremiumViews returns for this view and slot 1 as selectedPlanType. It
 * then highlights weekplan2, deselects weekplan1, weekplan3 and weekplan4, shows the star on
 * weekplan3, and passes the stored type to applyPremiumSelection.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.PlanItemBinding;
import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumWeekPlanClickListener implements View.OnClickListener {
    public final PremiumSubscriptionFragment fragment;

    public PremiumWeekPlanClickListener(PremiumSubscriptionFragment premiumSubscriptionFragment) {
        this.fragment = premiumSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        PremiumSubscriptionFragment premiumSubscriptionFragment = this.fragment;
        // selectedPlanType is assigned first because applyPremiumSelection at the end reads it
        // back from the fragment. PremiumPlanClickListener also uses it later to pick the plan to
        // buy.
        premiumSubscriptionFragment.selectedPlanType = AppHelpers.checkPremiumViews(premiumSubscriptionFragment, "this$0", view, "it", view, 1);
        PlanItemBinding planBinding = premiumSubscriptionFragment.binding.layoutWeek.weekplan1;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.layoutWeek.weekplan1");
        premiumSubscriptionFragment.deselectPlanView(planBinding);
        planBinding = premiumSubscriptionFragment.binding.layoutWeek.weekplan2;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.layoutWeek.weekplan2");
        premiumSubscriptionFragment.highlightPlanView(planBinding);
        ImageView imageView = premiumSubscriptionFragment.binding.layoutWeek.weekplan3.imagePayStar;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.layoutWeek.weekplan3.imagePayStar");
        premiumSubscriptionFragment.setStarVisible(imageView, true);
        planBinding = premiumSubscriptionFragment.binding.layoutWeek.weekplan3;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.layoutWeek.weekplan3");
        premiumSubscriptionFragment.deselectPlanView(planBinding);
        planBinding = premiumSubscriptionFragment.binding.layoutWeek.weekplan4;
        Intrinsics.checkNotNullExpressionValue(planBinding, "binding.layoutWeek.weekplan4");
        premiumSubscriptionFragment.deselectPlanView(planBinding);
        // Unlike the non-weekly handlers, no scroll is posted here; only the selection flags true,
        // false, false are applied.
        AppHelpers.applyPremiumSelection(premiumSubscriptionFragment.selectedPlanType, premiumSubscriptionFragment, true, false, false);
    }
}
