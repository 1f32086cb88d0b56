/*
 * Runnable that hides the activity's view n by setting it to GONE; as a view change it belongs on
 * the UI thread, where SeamlessErrorTask posts it.
 */
package app.seamless.tasks;

import android.view.View;

import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

public final class HideProgressTask implements Runnable {
    public final CFDropSeamlessActivity activity;

    @Override
    public final void run() {
        activity.n.setVisibility(View.GONE);
    }

    public HideProgressTask(CFDropSeamlessActivity activity) {
        this.activity = activity;
    }
}
