/*
 * On click, runs the double-tap guard on the view and then asks the chat fragment to clear its
 * pending reply. Unlike the other chat listeners it has no showErrors gate.
 */
package app.ui.home.callbacks;

import android.view.View;

import com.brirafen.app.ui.home.ChatFragment;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChatRetryClickListener implements View.OnClickListener {
   public final ChatFragment fragment;

    @Override
    public final void onClick(View view) {

        ChatFragment chatFragment = fragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        chatFragment.clearReply();
    }

    public ChatRetryClickListener(ChatFragment chatFragment) {this.fragment = chatFragment;}
}
