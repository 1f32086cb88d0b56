/*
 * Forwards a click on the back control to the activity's onBackPressed, so it acts the same as the
 * system back action; the clicked view is ignored.
 */
package app.callbacks;

import android.view.View;

import com.brirafen.app.ui.SendReplyActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SendReplyActivity activity;

    public BackClickListener(SendReplyActivity sendReplyActivity) {
        this.activity = sendReplyActivity;
    }

    @Override
    public final void onClick(View view) {
        SendReplyActivity sendReplyActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendReplyActivity, "this$0");
        sendReplyActivity.onBackPressed();
    }
}
