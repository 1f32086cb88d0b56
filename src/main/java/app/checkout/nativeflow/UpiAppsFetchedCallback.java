package app.checkout.nativeflow;

import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.checkout.CheckoutPersistence;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the installed UPI app list and continues checkout setup with it. When the activity's D
 * flag is set and the stored quick_checkout_shown preference does not parse as true, it first asks
 * j to show quick checkout with the modes, config and apps. It then posts CheckoutSetupTask with
 * the same apps list in every case, so setup runs whether or not quick checkout was offered.
 */
public final class UpiAppsFetchedCallback implements CFUPIUtil.UPIAppsCallback {
        public final CashfreeNativeCheckoutActivity activity;
        public final List paymentModeList;
        public final ConfigResponse config;

        public UpiAppsFetchedCallback(CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity, List list, ConfigResponse configResponse) {
            this.activity = cashfreeNativeCheckoutActivity;
            this.paymentModeList = list;
            this.config = configResponse;
        }

        @Override
        public final void onUPIAppsFetched(ArrayList arrayList) {
            CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivityImpl = this.activity;
            List list = this.paymentModeList;
            ConfigResponse configResponse = this.config;
            if (cashfreeNativeCheckoutActivityImpl.D) {
                String b = CheckoutPersistence.INSTANCE.sharedPreferencesStorage.getString("quick_checkout_shown");
                boolean shown = false;
                // Boolean.parseBoolean yields true only for a case-insensitive "true"; a missing
                // (null) or any other stored value counts as not shown.
                try {
                    shown = Boolean.parseBoolean(b);
                } catch (Exception unused) {
                }
                if (!shown) {
                    cashfreeNativeCheckoutActivityImpl.j.showQuickCheckout(list, configResponse.getPaymentModes(), configResponse.getOrderDetails(), arrayList, cashfreeNativeCheckoutActivityImpl);
                }
            }
            // runOnUiThread runs the task at once when already on the UI thread and otherwise
            // queues it there, so header and view setup stay on the UI thread.
            cashfreeNativeCheckoutActivityImpl.runOnUiThread(new CheckoutSetupTask(cashfreeNativeCheckoutActivityImpl, configResponse, list, arrayList));
        }
    }
