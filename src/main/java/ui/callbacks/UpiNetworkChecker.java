/*
 * Answers connectivity checks for requests from the UPI payment screen by asking AppUtils. It
 * passes the activity's application context rather than the activity itself.
 */
package ui.callbacks;

import com.cashfree.pg.core.api.ui.CFCoreUPIPaymentActivity;

import app.http.sslpin.NetworkChecks;
import app.media.AppUtils;

public final class UpiNetworkChecker implements NetworkChecks {

    public final CFCoreUPIPaymentActivity activity;

    public UpiNetworkChecker(CFCoreUPIPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isNetworkConnected() {
        return AppUtils.isNetworkAvailable(activity.getApplicationContext());
    }
}
