package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;

/**
 * Runs thirdCallback, if set, then always calls n().
 */
public final class CancelActionClickListener implements View.OnClickListener {
    public final ActionSheetDialog owner;

    public CancelActionClickListener(ActionSheetDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ActionSheetDialog owner = this.owner;
        int flags = ActionSheetDialog.NO_FLAGS;
        i.u.c.Intrinsics.checkNotNullParameter(owner, "this$0");
        i.u.c.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // A null callback is skipped. n() still runs, and only after the callback returns.
        i.u.b.Function0<i.Unit> callback = owner.thirdCallback;
        if (callback != null) {
            callback.invoke();
        }
        owner.n();
    }
}
