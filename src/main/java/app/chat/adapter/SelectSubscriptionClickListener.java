/*
 * Forwards a tap to the SelectAdapter's select interface through onSubscriptionClicked. It passes
 * whether the adapter's current select list response reports a select subscription, read at click
 * time.
 */
package app.chat.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectSubscriptionClickListener implements View.OnClickListener {
    public final SelectAdapter owner;

    public SelectSubscriptionClickListener(SelectAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SelectAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.getSelectInterface().onSubscriptionClicked(owner.getSelectListResponse().getHas_select_subscription());
    }
}
