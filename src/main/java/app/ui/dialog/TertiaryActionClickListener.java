package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;

/**
 * Runs thirdActionCallback, if set, then always calls n().
 */
public final class TertiaryActionClickListener implements View.OnClickListener {
    public final ActionSheetDialogFragment owner;

    public TertiaryActionClickListener(ActionSheetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ActionSheetDialogFragment owner = this.owner;
        int defaultValue = ActionSheetDialogFragment.DEFAULT_VALUE;
        i.u.c.Intrinsics.checkNotNullParameter(owner, "this$0");
        i.u.c.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // A null callback is skipped. n() still runs, and only after the callback has returned.
        i.u.b.Function0<i.Unit> callback = owner.thirdActionCallback;
        if (callback != null) {
            callback.invoke();
        }
        owner.n();
    }
}
