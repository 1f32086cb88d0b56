/*
 * Pay-button handler for UpgradeSubscriptionFragment. When the subscription details report
 * is_indian and the previous gateway is Cashfree, it starts a Cashfree order for selectedItem. Any
 * other gateway, and every non-Indian case, go to startPurchase.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.brirafen.app.data.response.subscriptions.SubscriptionItem;
import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class UpgradeSubscriptionPayClickListener implements View.OnClickListener {
    public final UpgradeSubscriptionFragment fragment;

    public UpgradeSubscriptionPayClickListener(UpgradeSubscriptionFragment upgradeSubscriptionFragment) {
        this.fragment = upgradeSubscriptionFragment;
    }

    @Override
    public final void onClick(View it) {
        UpgradeSubscriptionFragment fragment = this.fragment;
        if (fragment.getSubscriptionDetails().is_indian()) {
            // Comparing from the constant side means a null previous gateway is treated as not
            // Cashfree and ends in startPurchase.
            if ("cashfree".equals(fragment.getSubscriptionDetails().getPrevious_payment_gateway())) {
                // Ignore further taps while a payment is being started
                if (!fragment.isProcessing) {
                    fragment.isProcessing = true;
                    fragment.getPaymentHandler().setSessionHelper(new SubscriptionPaymentCallback(fragment));
                    SubscriptionItem item = fragment.selectedItem;
                    // String.valueOf on the boxed id turns item id 15 into "15"; with no selected
                    // item the request sends the text "null".
                    String id = String.valueOf(item != null ? Integer.valueOf(item.getId()) : null);
                    HashMap map = MapsKt.hashMapOf(new Pair<>("id", id));
                    LiveData data = fragment.getViewModel().getCashfreeOrder(map);
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    // UpgradeSubscriptionPaymentObserver is built with the item captured here,
                    // which may be null, and wrapped in UpgradeSubscriptionObserver on the view
                    // lifecycle, so it stops receiving once the view is destroyed.
                    data.observe(viewLifecycleOwner, new UpgradeSubscriptionObserver(new UpgradeSubscriptionPaymentObserver(fragment, item)));
                }
            } else {
                fragment.startPurchase();
            }
        } else {
            fragment.startPurchase();
        }
    }
}
