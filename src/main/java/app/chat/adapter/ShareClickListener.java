/*
 * Debounces a tap, then calls the adapter's onShareClick function with the row position as a boxed
 * Integer. The position is captured once at construction and is not refreshed later.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {

    public final IceBreakerAdapter owner;
    public final int position;

    public ShareClickListener(IceBreakerAdapter owner, int position) {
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
        this$0.onShareClick.invoke(Integer.valueOf(position));
    }
}
