package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;

/**
 * Runs firstCallback, if set, then always calls n().
 */
public final class ConfirmActionClickListener implements View.OnClickListener {
    public final ActionSheetDialog owner;

    public ConfirmActionClickListener(ActionSheetDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ActionSheetDialog owner = this.owner;
        int flags = ActionSheetDialog.NO_FLAGS;
        i.u.c.Intrinsics.checkNotNullParameter(owner, "this$0");
        i.u.c.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // The callback is optional. n() still runs, and only after the callback returns.
        i.u.b.Function0<i.Unit> callback = owner.firstCallback;
        if (callback != null) {
            callback.invoke();
        }
        owner.n();
    }
}
