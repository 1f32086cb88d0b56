/*
 * Click handler that first hides the soft keyboard for the tapped view, then starts the purchase
 * flow on the owning BuyExtraNotesFragment.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import app.billing.UtilKt;

import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment;

public final class BuyExtraNotesClickListener3 implements View.OnClickListener {
    public final BuyExtraNotesFragment fragment;

    public BuyExtraNotesClickListener3(BuyExtraNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        UtilKt.hideKeyboard(it);
        this.fragment.startPurchase();
    }
}
