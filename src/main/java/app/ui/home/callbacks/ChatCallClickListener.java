package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;

import com.brirafen.app.ui.home.ChatFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * While showErrors is true on the chat fragment, a click passes the view to preventDoubleTap and
 * then calls openSubscription. Otherwise the click is ignored, so the flag, read at each tap,
 * gates the action.
 */
public final class ChatCallClickListener implements View.OnClickListener {
    public final ChatFragment chatFragment;

    public ChatCallClickListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment chatFragment = this.chatFragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        if (chatFragment.showErrors) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            chatFragment.openSubscription();
        }
    }
}
