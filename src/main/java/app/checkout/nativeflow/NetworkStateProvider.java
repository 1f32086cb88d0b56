package app.checkout.nativeflow;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.http.sslpin.NetworkChecks;
import app.media.AppUtils;

/**
 * Adapts the checkout activity to the NetworkChecks interface. Each connectivity query is answered
 * fresh by AppUtils, using the application context rather than the activity itself.
 */
public final class NetworkStateProvider implements NetworkChecks {
    public final CashfreeNativeCheckoutActivity activity;

    public NetworkStateProvider(CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity) {
        this.activity = cashfreeNativeCheckoutActivity;
    }

    @Override
    public final boolean isNetworkConnected() {
        return AppUtils.isNetworkAvailable(this.activity.getApplicationContext());
    }
}
