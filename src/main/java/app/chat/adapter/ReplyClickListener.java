/*
 * Debounces a tap, then passes the row position, boxed as an Integer, to the adapter's
 * onReplyClick function. The position is fixed when the listener is created, not read again at tap
 * time.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyClickListener implements View.OnClickListener {


    public final IceBreakerAdapter owner;
    public final int position;

    public ReplyClickListener(IceBreakerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        IceBreakerAdapter this$0 = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        this$0.onReplyClick.invoke(Integer.valueOf(position));
    }
}
