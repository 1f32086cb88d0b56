/*
 * Handles a tap that starts a call at most once while canStartCall stays true. The first tap sets
 * the flag. It then hides the video and empty views if the partner can start a call, or shows the
 * stay-tuned state if not, and calls toggleCall. Later taps only show the stay-tuned state.
 */
package app.ui.home.callbacks;

import android.view.View;

import com.brirafen.app.ui.home.ChatFragment;

import app.billing.UtilKt;
import app.ui.binding.ChatDetailBinding;

public final class ChatToggleClickListener implements View.OnClickListener {
    public final ChatFragment fragment;
    public final ChatDetailBinding binding;

    public ChatToggleClickListener(ChatFragment chatFragment, ChatDetailBinding chatDetailBinding) {
        this.fragment = chatFragment;
        this.binding = chatDetailBinding;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        ChatDetailBinding chatDetailBinding = this.binding;
        UtilKt.preventDoubleTap(view);
        if (!chatFragment.canStartCall) {
            chatFragment.canStartCall = true;
            if (chatFragment.partnerCanStartCall) {
                chatDetailBinding.videoChatParent.setVisibility(View.GONE);
                chatDetailBinding.emptyView.setVisibility(View.GONE);
            } else {
                chatFragment.showStayTuned();
            }
            chatFragment.toggleCall();
        } else {
            chatFragment.showStayTuned();
        }
    }
}
