/*
 * On a tap, calls onRetry on the owning ChatAdapter's chatActionListener. If that listener is
 * null, the tap does nothing, and the view is never read.
 */
package app.chat.adapter;

import android.view.View;

import app.network.connectivity.RetryListener;

import kotlin.jvm.internal.Intrinsics;

public final class RecorderStopClickListener implements View.OnClickListener {


    public final ChatAdapter owner;

    public RecorderStopClickListener(ChatAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        RetryListener retryListener = owner.chatActionListener;
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }
}
