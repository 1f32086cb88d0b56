/*
 * Reports a tap on a SubscriptionButtonAdapter item by passing the position captured at
 * construction to the adapter's onButtonClick callback. There is no preventDoubleTap call here, so
 * repeated taps each reach the callback.
 */
package app.chat.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class IndexClickListener implements View.OnClickListener {
    public final SubscriptionButtonAdapter owner;
    public final int position;

    public IndexClickListener(SubscriptionButtonAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionButtonAdapter owner = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.onButtonClick.invoke(position);
    }
}
