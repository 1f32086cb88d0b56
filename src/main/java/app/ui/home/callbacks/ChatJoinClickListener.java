/*
 * Handles a chat screen tap that calls the fragment's openTrivia only while its showErrors flag is
 * true; when the flag is false, the tap is dropped.
 */
package app.ui.home.callbacks;

import android.view.View;

import com.brirafen.app.ui.home.ChatFragment;

import app.billing.UtilKt;

public final class ChatJoinClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public ChatJoinClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        if (chatFragment.showErrors) {
            UtilKt.preventDoubleTap(view);
            chatFragment.openTrivia();
        }
    }
}
