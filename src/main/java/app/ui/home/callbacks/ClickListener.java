package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;

/**
 * Opens the URL on tap, with the double-tap guard applied to the view before that.
 */
public final class ClickListener implements View.OnClickListener {
    public final DiscoverFragment owner;

    public ClickListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DiscoverFragment this$0 = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        this$0.openUrl();
    }
}
