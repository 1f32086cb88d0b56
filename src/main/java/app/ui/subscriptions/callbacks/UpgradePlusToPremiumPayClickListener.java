/*
 * Pay-button handler for UpgradePlusToPremiumFragment with three outcomes. When is_indian holds
 * and the previous gateway is Cashfree, it requests a Cashfree order for selectedItem. When
 * is_indian holds with any other gateway, and in every non-Indian case, it calls startPurchase.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.brirafen.app.data.response.subscriptions.SubscriptionItem;
import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class UpgradePlusToPremiumPayClickListener implements View.OnClickListener {
    public final UpgradePlusToPremiumFragment fragment;

    public UpgradePlusToPremiumPayClickListener(UpgradePlusToPremiumFragment upgradePlusToPremiumFragment) {
        this.fragment = upgradePlusToPremiumFragment;
    }

    @Override
    public final void onClick(View it) {
        UpgradePlusToPremiumFragment fragment = this.fragment;
        if (fragment.getSubscriptionInfo().is_indian()) {
            // Putting the constant first means a null previous gateway simply counts as not
            // Cashfree and falls through to startPurchase.
            if ("cashfree".equals(fragment.getSubscriptionInfo().getPrevious_payment_gateway())) {
                // Ignore further taps while a payment is being started
                if (!fragment.isReturningFromPurchase) {
                    fragment.isReturningFromPurchase = true;
                    fragment.getPaymentHandler().setSessionHelper(new UpgradePlusPaymentCallbacks(fragment));
                    SubscriptionItem item = fragment.selectedItem;
                    // The id goes through String.valueOf on an Integer, so item id 42 gives "42",
                    // while no selection gives the text "null".
                    String id = String.valueOf(item != null ? Integer.valueOf(item.getId()) : null);
                    HashMap map = MapsKt.hashMapOf(new Pair<>("id", id));
                    LiveData data = fragment.getViewModel().getCashfreeOrder(map);
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    // UpgradePlusPaymentHandler is built with the item captured here, which may be
                    // null, and is wrapped in UpgradePlusToPremiumObserverA on the view lifecycle,
                    // so delivery stops when the view is destroyed.
                    data.observe(viewLifecycleOwner, new UpgradePlusToPremiumObserverA(new UpgradePlusPaymentHandler(fragment, item)));
                }
            } else {
                fragment.startPurchase();
            }
        } else {
            fragment.startPurchase();
        }
    }
}
