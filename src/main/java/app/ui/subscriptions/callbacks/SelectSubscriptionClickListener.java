/*
 * Selects the third non-weekly plan in the select subscription screen. selectedPlanIndex takes the
 * AppHelpers result, and a runnable carrying planThree's left edge is queued on the non-weekly
 * scroll. The plan cards are restyled, the planTwo star is kept shown, and the new selection is
 * handed to applySelectSelection.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import app.ui.binding.OkayPlansBinding;
import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;

public final class SelectSubscriptionClickListener implements View.OnClickListener {
    public final SelectSubscriptionFragment fragment;

    public SelectSubscriptionClickListener(SelectSubscriptionFragment selectSubscriptionFragment) {
        this.fragment = selectSubscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        OkayPlansBinding okayPlansBinding;
        SelectSubscriptionFragment selectSubscriptionFragment = this.fragment;
        // AppHelpers receives the fragment, the view and the literal 2. The value is stored first
        // because the last line passes it on.
        selectSubscriptionFragment.selectedPlanIndex = AppHelpers.checkSelectViews(selectSubscriptionFragment, "this$0", view, "it", view, 2);
        okayPlansBinding = selectSubscriptionFragment.binding;
        // planThree's left position is taken at tap time. post delays the runnable until this
        // handler has finished.
        okayPlansBinding.nonWeeklyHorizontalScroll.post(new SelectSubscriptionNonWeeklyScrollRunnable(selectSubscriptionFragment, okayPlansBinding.nonWeeklyLayout.planThree.getRoot().getLeft()));
        // planOne and planTwo are reset before planThree is highlighted, so only one card shows
        // the selected style.
        selectSubscriptionFragment.resetPlanStyle(selectSubscriptionFragment.binding.nonWeeklyLayout.planOne);
        selectSubscriptionFragment.resetPlanStyle(selectSubscriptionFragment.binding.nonWeeklyLayout.planTwo);
        selectSubscriptionFragment.highlightPlan(selectSubscriptionFragment.binding.nonWeeklyLayout.planThree);
        selectSubscriptionFragment.setStarVisibility(selectSubscriptionFragment.binding.nonWeeklyLayout.planTwo.imagePayStar, true);
        // The flags here are false, false, true, and the index is the one just stored above.
        AppHelpers.applySelectSelection(selectSubscriptionFragment.selectedPlanIndex, selectSubscriptionFragment, false, false, true);
    }
}
