/*
 * LoadCallback that, once done, logs a checkout-close event and then passes the activity's t
 * method an error response built from the SDK's cancelled response.
 */
package app.checkout.nativeflow;

import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.checkout.ui.sheet.LoadCallback;

public final class CheckoutCloseListener implements LoadCallback {
    public final CashfreeNativeCheckoutActivity activity;

    public CheckoutCloseListener(CashfreeNativeCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        CashfreeNativeCheckoutActivity activity = this.activity;
        // The close event goes out before t runs, so it is recorded first.
        AnalyticsUtil.addEvent(UserEvents.cfevent_checkout_close, new CheckoutCloseParams(activity));
        activity.t(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()));
    }
}
