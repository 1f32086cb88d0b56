/*
 * Runs a ConnectDialog's sendMessageAction when tapped, after handing the view to
 * preventDoubleTap.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ConnectDialog owner;

    public ConfirmClickListener(ConnectDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ConnectDialog owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // The dialog is not dismissed here, and sendMessageAction is called with no null check.
        owner.sendMessageAction.invoke();
    }
}
