/*
 * Pay-button handler for BuyExtraNotesFragment. When the subscription details report is_indian, it
 * requests a Cashfree order for the selected extra-notes item and hands the result to
 * BuyExtraNotesPaymentHandler; in every other case it calls startPurchase.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.billing.UtilKt;

import com.brirafen.app.data.response.subscriptions.ExtraNoteItem;
import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class BuyExtraNotesPayClickListener implements View.OnClickListener {
    public final BuyExtraNotesFragment fragment;

    public BuyExtraNotesPayClickListener(BuyExtraNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        BuyExtraNotesFragment fragment = this.fragment;
        UtilKt.hideKeyboard(it);
        if (fragment.getSubscriptionDetails().is_indian()) {
            // Ignore further taps while a payment is being started
            if (!fragment.isOrderButtonClicked) {
                fragment.isOrderButtonClicked = true;
                fragment.getPaymentHandler().setSessionHelper(new BuyExtraNotesPaymentListener(fragment));
                // selectedPosition indexes the Cashfree extra-notes list; a position outside that
                // list throws IndexOutOfBoundsException.
                ExtraNoteItem item = fragment.getSubscriptionDetails().getExtra_notes().getCashfree_extra_notes().get(fragment.selectedPosition);
                // The request map carries the item id as text, e.g. id 7 becomes {"id": "7"}.
                HashMap map = MapsKt.hashMapOf(new Pair<>("id", String.valueOf(item.getId())));
                LiveData data = fragment.getViewModel().getCashfreeOrder(map);
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // Bound to the view lifecycle, so this observer stops receiving once the
                // fragment's view is destroyed.
                data.observe(viewLifecycleOwner, new BuyExtraNotesObserver3(new BuyExtraNotesPaymentHandler(fragment, item)));
            }
        } else {
            fragment.startPurchase();
        }
    }
}
