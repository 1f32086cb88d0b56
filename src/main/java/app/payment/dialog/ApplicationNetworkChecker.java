/*
 * Reports whether the device has a network connection by passing the application context of the
 * given context to AppUtils.isNetworkAvailable.
 */
package app.payment.dialog;

import android.content.Context;

import app.http.sslpin.NetworkChecks;
import app.media.AppUtils;

public final class ApplicationNetworkChecker implements NetworkChecks {
    public final Context context;

    @Override
    public final boolean isNetworkConnected() {
        // The stored context must be non-null when this runs, since its application context is
        // looked up on every call.
        return AppUtils.isNetworkAvailable(this.context.getApplicationContext());
    }

    public ApplicationNetworkChecker(Context context) {
        this.context = context;
    }
}
