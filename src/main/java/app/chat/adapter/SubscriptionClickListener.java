/*
 * Routes a tap on a MessageAdapter item to one of two callbacks, chosen by whether the adapter's
 * combined matches response reports a subscription.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final MessageAdapter owner;

    public SubscriptionClickListener(MessageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MessageAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // The flag is read at click time. When it is true, goToLikesReceived runs; when it is
        // false, buySubscription runs. Exactly one of the two is invoked per tap.
        if (owner.getCombinedMatchesResponse().getHas_subscription()) {
            owner.goToLikesReceived.invoke();
        } else {
            owner.buySubscription.invoke();
        }
    }
}
