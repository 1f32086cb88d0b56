/*
 * Handles a chat screen tap that opens the subscription screen, but only while the fragment's
 * showErrors flag is true; otherwise the tap does nothing.
 */
package app.ui.home.callbacks;

import android.view.View;

import com.brirafen.app.ui.home.ChatFragment;

import app.billing.UtilKt;

public final class ChatEndClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public ChatEndClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        if (chatFragment.showErrors) {
            UtilKt.preventDoubleTap(view);
            chatFragment.openSubscription();
        }
    }
}
