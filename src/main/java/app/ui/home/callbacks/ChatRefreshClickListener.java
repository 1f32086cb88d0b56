/*
 * Handles a tap that toggles the chat fragment's info section. Unlike the other chat listeners, it
 * has no showErrors guard, so every tap acts.
 */
package app.ui.home.callbacks;

import android.view.View;

import com.brirafen.app.ui.home.ChatFragment;

import app.billing.UtilKt;

public final class ChatRefreshClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public ChatRefreshClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        chatFragment.toggleInfoSection();
    }
}
