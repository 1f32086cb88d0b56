/*
 * Callback for the UPI app lookup: it stores the fetched list in the activity's field l and then
 * schedules ReloadTask on the UI thread.
 */
package app.seamless.tasks;

import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

import java.util.ArrayList;

public final class UpiAppsFetchedListener implements CFUPIUtil.UPIAppsCallback {
    public final CFDropSeamlessActivity activity;

    @Override
    public final void onUPIAppsFetched(ArrayList arrayList) {
        {
            CFDropSeamlessActivity activity = this.activity;

            // The list is assigned before the reload is queued, so the n() call that ReloadTask
            // makes sees the new value.
            activity.l = arrayList;
            ThreadUtil.runOnUIThread(new ReloadTask(activity));
        }
    }

    public UpiAppsFetchedListener(CFDropSeamlessActivity activity) {
        this.activity = activity;
    }
}
