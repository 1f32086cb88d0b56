/*
 * On a tap, applies the shared double-tap helper to the clicked view and then asks the owning
 * DiscoverFragment to open its URL. It keeps no state beyond the owner reference.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;

public final class ClickListener implements View.OnClickListener {
    public final DiscoverFragment owner;

    public ClickListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DiscoverFragment owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        owner.openUrl();
    }
}
