/*
 * Runnable that calls the activity's n(); UpiAppsFetchedListener posts it to the UI thread after
 * storing the fetched UPI app list.
 */
package app.seamless.tasks;

import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

public final class ReloadTask implements Runnable {
    public final CFDropSeamlessActivity activity;

    @Override
    public final void run() {
        {
            CFDropSeamlessActivity activity = this.activity;

            {
                activity.n();
                return;
            }
        }
    }

    public ReloadTask(CFDropSeamlessActivity activity) {
        this.activity = activity;
    }
}
