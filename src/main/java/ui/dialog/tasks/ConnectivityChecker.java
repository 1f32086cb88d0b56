/*
 * Answers the network check with a fresh NetworkUtils query on the application context at each
 * call; nothing is cached, so the answer reflects connectivity at that moment.
 */
package ui.dialog.tasks;

import android.content.Context;

import lib.common.android.util.NetworkUtils;
import app.http.sslpin.NetworkChecks;

public final class ConnectivityChecker implements NetworkChecks {

    public final Context context;

    public ConnectivityChecker(final Context context) {
        this.context = context;
    }

    @Override
    public final boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(context.getApplicationContext());
    }

}
