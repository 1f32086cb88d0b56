/*
 * Handles a tap on an ActionSheetDialog by running the owner's optional first callback and then
 * dismissing that dialog.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;

public final class ConfirmActionClickListener implements View.OnClickListener {
    public final ActionSheetDialog owner;

    public ConfirmActionClickListener(ActionSheetDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ActionSheetDialog owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        // The view goes to preventDoubleTap first, so that step runs even when no callback is set.
        UtilKt.preventDoubleTap(view);
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = owner.firstCallback;
        // A null firstCallback is skipped, but the dialog is still dismissed.
        if (callback != null) {
            callback.invoke();
        }
        owner.dismiss();
    }
}
