/*
 * Performs the activity's one-time injection once its context becomes available. The shared
 * injected flag is set first, then the activity's component is cast to SendReplyReadyListener and
 * handed the owner as a SendReplyActivity.
 */
package app.callbacks;

import android.content.Context;

import com.brirafen.app.ui.SendReplyActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ContextAvailableListener implements OnContextAvailableListener {
    public final BaseActivity owner;

    public ContextAvailableListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        BaseActivity owner = this.owner;
        if (!owner.injected) {
            owner.injected = true;
            ((SendReplyReadyListener) owner.generatedComponent())
                    .onSendReplyReady((SendReplyActivity) owner);
        }
    }
}
