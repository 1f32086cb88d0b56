package app.callbacks;

import android.content.Context;

import com.brirafen.app.ui.SendReplyActivity;

import c.a.i.b_2;

/**
 * Sends the activity's ready callback the first time a context becomes available. The injected
 * flag keeps it to one call if contexts arrive again.
 */
public class ContextAvailableListener implements b_2 {
    public final BaseActivity owner;

    public ContextAvailableListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(Context context) {
        BaseActivity owner = this.owner;
        if (!owner.injected) {
            owner.injected = true;
            ((SendReplyReadyListener) owner.e())
                    .onSendReplyReady((SendReplyActivity) owner);
        }
    }
}
