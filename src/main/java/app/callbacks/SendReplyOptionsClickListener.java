/*
 * On click, calls pauseTimer and then pausePlayback on the activity, in that order; the clicked
 * view is not used.
 */
package app.callbacks;

import android.view.View;

import com.brirafen.app.ui.SendReplyActivity;

public final class SendReplyOptionsClickListener implements View.OnClickListener {
    public final SendReplyActivity activity;

    public SendReplyOptionsClickListener(SendReplyActivity sendReplyActivity) {
        this.activity = sendReplyActivity;
    }

    @Override
    public final void onClick(View view) {
        SendReplyActivity sendReplyActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendReplyActivity, "this$0");
        sendReplyActivity.pauseTimer();
        sendReplyActivity.pausePlayback();
    }
}
