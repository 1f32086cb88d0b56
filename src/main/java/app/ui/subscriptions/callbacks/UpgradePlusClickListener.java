/*
 * Starts the upgrade purchase in UpgradePlusToSelectFragment. Only when is_indian is true and
 * previous_payment_gateway equals "cashfree" does it send an order request through
 * getCashfreeOrder and observe the result with UpgradePlusPaymentObserver. Every other combination
 * calls purchaseWithPlayBilling on the fragment.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.brirafen.app.data.response.subscriptions.SubscriptionItem;
import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class UpgradePlusClickListener implements View.OnClickListener {
    public final UpgradePlusToSelectFragment fragment;

    public UpgradePlusClickListener(UpgradePlusToSelectFragment upgradePlusToSelectFragment) {
        this.fragment = upgradePlusToSelectFragment;
    }

    @Override
    public final void onClick(View view) {
        UpgradePlusToSelectFragment upgradePlusToSelectFragment = this.fragment;
        Intrinsics.checkNotNullParameter(upgradePlusToSelectFragment, "this$0");
        if (upgradePlusToSelectFragment.getSubscriptionAndNotesResponse().is_indian()) {
            if (Intrinsics.areEqual(upgradePlusToSelectFragment.getSubscriptionAndNotesResponse().getPrevious_payment_gateway(), "cashfree")) {
                // purchasePending is set before the request. While it is true, repeat taps on this
                // path do nothing.
                if (!upgradePlusToSelectFragment.purchasePending) {
                    upgradePlusToSelectFragment.purchasePending = true;
                    // The payment listener is registered on the home view model before the order
                    // LiveData is requested and observed.
                    upgradePlusToSelectFragment.getHomeViewModel().setSessionHelper(new UpgradePlusPaymentListener(upgradePlusToSelectFragment));
                    SubscriptionItem selectedPlan = upgradePlusToSelectFragment.selectedPlan;
                    // The map's single entry is the plan id as a string: id 12 gives {"id": "12"},
                    // and a null selectedPlan gives {"id": "null"}.
                    HashMap orderParams = MapsKt.hashMapOf(new Pair<>("id", String.valueOf(selectedPlan != null ? Integer.valueOf(selectedPlan.getId()) : null)));
                    LiveData upgradeOrder = upgradePlusToSelectFragment.getBuyExtraNotesViewModel().getCashfreeOrder(orderParams);
                    LifecycleOwner viewLifecycleOwner = upgradePlusToSelectFragment.getViewLifecycleOwner();
                    UpgradePlusPaymentObserver cashFreePaymentObserver = new UpgradePlusPaymentObserver(upgradePlusToSelectFragment, selectedPlan);
                    // Observation is bound to the view lifecycle owner, so delivery stops when the
                    // fragment's view is destroyed.
                    upgradeOrder.observe(viewLifecycleOwner, new UpgradePlusToSelectObserver(cashFreePaymentObserver));
                }
            } else {
                upgradePlusToSelectFragment.purchaseWithPlayBilling();
            }
        } else {
            upgradePlusToSelectFragment.purchaseWithPlayBilling();
        }
    }
}
