/*
 * Passes a tap to ChatFragment.sendTypedMessage, but only while the fragment's showErrors flag is
 * true; any other tap is ignored.
 */
package app.ui.home.callbacks;

import android.view.View;

import com.brirafen.app.ui.home.ChatFragment;

import app.billing.UtilKt;

public final class ChatClickListener1 implements View.OnClickListener {
    public final ChatFragment fragment;

    public ChatClickListener1(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // When showErrors is false, neither the double-tap helper nor the send runs, so the view
        // is left untouched.
        if (fragment.showErrors) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            fragment.sendTypedMessage();
        }
    }
}
