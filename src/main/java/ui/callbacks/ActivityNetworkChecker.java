/*
 * Answers connectivity checks for network requests by asking AppUtils whether a network is
 * available, passing the modal activity itself.
 */
package ui.callbacks;

import com.cashfree.pg.core.api.ui.CFCoreModalActivity;

import app.http.sslpin.NetworkChecks;
import app.media.AppUtils;

public final class ActivityNetworkChecker implements NetworkChecks {

    public final CFCoreModalActivity activity;

    public ActivityNetworkChecker(CFCoreModalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isNetworkConnected() {
        return AppUtils.isNetworkAvailable(activity);
    }
}
