/*
 * Dialog cancel listener that reports a user cancel to the seamless activity as an error response.
 */
package app.seamless.tasks;

import android.content.DialogInterface;

import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final CFDropSeamlessActivity activity;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        {
            CFDropSeamlessActivity activity = this.activity;

            // Builds the cancelled response, converts it with CFUtil into an error response and
            // passes it to activity.m.
            activity.m(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()));
        }
    }

    public CancelDialogListener(CFDropSeamlessActivity activity) {
        this.activity = activity;
    }
}
