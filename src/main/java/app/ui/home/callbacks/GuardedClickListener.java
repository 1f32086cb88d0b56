/*
 * Sends a tap to SelectFragment.handleClick only while the fragment reports isActive().
 */
package app.ui.home.callbacks;

import app.ui.home.SelectFragment;

import android.view.View;

import app.billing.UtilKt;

public final class GuardedClickListener implements View.OnClickListener {
    public final SelectFragment owner;

    public GuardedClickListener(SelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SelectFragment owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        // An inactive fragment skips everything, including the double-tap helper, so the view is
        // not touched.
        if (owner.isActive()) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            owner.handleClick();
        }
    }
}
