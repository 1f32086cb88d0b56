/*
 * Handles the video button tap in chat, but only while the fragment's showErrors flag is true. A
 * subscription in the home view model leads to sendTypedMessage; without one, the subscription
 * screen opens.
 */
package app.ui.home.callbacks;

import android.view.View;

import com.brirafen.app.ui.home.ChatFragment;

import app.billing.UtilKt;

public final class ChatVideoClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public ChatVideoClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        if (chatFragment.showErrors) {
            UtilKt.preventDoubleTap(view);
            if (chatFragment.getHomeViewModel().getHasSubscription()) {
                chatFragment.sendTypedMessage();
            } else {
                chatFragment.openSubscription();
            }
        }
    }
}
