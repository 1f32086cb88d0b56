package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;

import com.brirafen.app.ui.home.ChatFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that, while the chat fragment's showErrors flag is true, passes the view to
 * preventDoubleTap and then calls openTrivia. When the flag is false, the tap leaves the screen
 * unchanged.
 */
public final class ChatEndCallClickListener2 implements View.OnClickListener {
    public final ChatFragment chatFragment;

    public ChatEndCallClickListener2(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment chatFragment = this.chatFragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        if (chatFragment.showErrors) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            chatFragment.openTrivia();
        }
    }
}
