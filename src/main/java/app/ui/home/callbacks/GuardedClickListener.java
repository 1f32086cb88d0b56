package app.ui.home.callbacks;

import app.ui.home.SelectFragment;

import android.view.View;

import app.billing.UtilKt;

/**
 * Runs handleClick on tap only while clicksEnabled is true. Otherwise the tap does nothing.
 */
public final class GuardedClickListener implements View.OnClickListener {
    public final SelectFragment owner;

    public GuardedClickListener(SelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SelectFragment this$0 = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.isActive()) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            this$0.handleClick();
        }
    }
}
