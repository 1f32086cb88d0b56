package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;

/**
 * Runs secondCallback, if set, then always calls n().
 */
public final class DismissActionClickListener implements View.OnClickListener {
    public final ActionSheetDialog owner;

    public DismissActionClickListener(ActionSheetDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ActionSheetDialog owner = this.owner;
        int flags = ActionSheetDialog.NO_FLAGS;
        i.u.c.Intrinsics.checkNotNullParameter(owner, "this$0");
        i.u.c.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // The callback is optional. n() runs in either case, and only after the callback returns.
        i.u.b.Function0<i.Unit> callback = owner.secondCallback;
        if (callback != null) {
            callback.invoke();
        }
        owner.n();
    }
}
