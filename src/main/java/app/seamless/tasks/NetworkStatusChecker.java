/*
 * Implements NetworkChecks by asking AppUtils whether a network is available, using the activity's
 * application context rather than the activity itself.
 */
package app.seamless.tasks;

import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

import app.http.sslpin.NetworkChecks;
import app.media.AppUtils;

public final class NetworkStatusChecker implements NetworkChecks {
    public final CFDropSeamlessActivity activity;

    @Override
    public final boolean isNetworkConnected() {
        return AppUtils.isNetworkAvailable(activity.getApplicationContext());
    }

    public NetworkStatusChecker(CFDropSeamlessActivity activity) {
        this.activity = activity;
    }
}
