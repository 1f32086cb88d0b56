/*
 * Click handler that runs the ViewUtils double-click helper on the tapped view, then asks the buy
 * subscription fragment to open its feedback screen.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import app.util.ViewUtils;
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;

public final class BuyFeedbackClickListener implements View.OnClickListener {
    public final BuySubscriptionFragment fragment;

    public BuyFeedbackClickListener(BuySubscriptionFragment buySubscriptionFragment) {
        this.fragment = buySubscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Runs before openFeedback, so the helper acts on the view before any navigation happens.
        ViewUtils.preventDoubleClick(view);
        this.fragment.openFeedback();
    }
}
