/*
 * Runnable that reports an error to the seamless activity, reached through its host callback. It
 * posts HideProgressTask to the UI thread and then passes the error to activity.m.
 */
package app.seamless.tasks;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity$a;

import app.seamless.callback.SeamlessCallback;

public final class SeamlessErrorTask implements Runnable {
    public final CFDropSeamlessActivity$a host;
    public final CFErrorResponse error;

    @Override
    public final void run() {
        // The host is read through its SeamlessCallback type to reach that callback's activity
        // field.
        SeamlessCallback callback = this.host;
        CFErrorResponse error = this.error;
        {
            CFDropSeamlessActivity activity = callback.activity;

            activity.runOnUiThread(new HideProgressTask(activity));
            activity.m(error);
        }
    }

    public SeamlessErrorTask(CFDropSeamlessActivity$a host, CFErrorResponse error) {
        this.host = host;
        this.error = error;
    }
}
