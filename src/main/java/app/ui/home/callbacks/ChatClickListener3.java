/*
 * Passes a tap to ChatFragment.openTrivia, but only while the fragment's showErrors flag is true;
 * any other tap does nothing.
 */
package app.ui.home.callbacks;

import android.view.View;

import com.brirafen.app.ui.home.ChatFragment;

import app.billing.UtilKt;

public final class ChatClickListener3 implements View.OnClickListener {
    public final ChatFragment fragment;

    public ChatClickListener3(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // When the flag is false, the double-tap helper is skipped too, so nothing about the view
        // changes.
        if (fragment.showErrors) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            fragment.openTrivia();
        }
    }
}
