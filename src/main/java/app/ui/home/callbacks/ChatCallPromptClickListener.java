/*
 * Turns the chat screen's call area into a confirmation prompt that names the other user. After
 * passing the view to preventDoubleTap, it builds a question whose wording depends on the view
 * model's isAudioCall flag and adds a privacy line below it. It then shows the confirm layout and
 * hides the options, actions and status layouts.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;

import app.ui.binding.ChatDetailBinding;

import app.util.helpers.AppHelpers;

import com.brirafen.app.ui.home.ChatFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ChatCallPromptClickListener implements View.OnClickListener {
    public final ChatFragment chatFragment;

    public ChatCallPromptClickListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment chatFragment = this.chatFragment;
        int marker = ChatFragment.clinitMarker;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        ChatDetailBinding chatDetailBinding = chatFragment.binding;
        Intrinsics.checkNotNull(chatDetailBinding);
        // Only the call type differs between the two branches. For example, with isAudioCall false
        // and a chat name N, the result is "Are you interested in a\nvideo call with N?".
        String prompt = chatFragment.getHomeViewModel().isAudioCall ? AppHelpers.appendAndBuild(AppHelpers.newStringBuilder("Are you interested in a\naudio call with "), chatFragment.getChatArgs().name, '?') : AppHelpers.appendAndBuild(AppHelpers.newStringBuilder("Are you interested in a\nvideo call with "), chatFragment.getChatArgs().name, '?');
        chatDetailBinding.videoTextTop.setText(prompt);
        chatDetailBinding.videoTextBottom.setText("Private until you’re both ready.");
        // 8 is View.GONE and 0 is View.VISIBLE, so of these four layouts only callConfirmLayout is
        // left on screen.
        chatDetailBinding.callOptionsLayout.setVisibility(8);
        chatDetailBinding.callActionsLayout.setVisibility(8);
        chatDetailBinding.callConfirmLayout.setVisibility(0);
        chatDetailBinding.callStatusLayout.setVisibility(8);
    }
}
