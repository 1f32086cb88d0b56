/*
 * Handles a tap on an ActionSheetDialogFragment by running its optional thirdActionCallback and
 * then dismissing the fragment.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;

public final class TertiaryActionClickListener implements View.OnClickListener {
    public final ActionSheetDialogFragment owner;

    public TertiaryActionClickListener(ActionSheetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ActionSheetDialogFragment owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        // The view goes to preventDoubleTap first, so that step runs even when no callback is set.
        UtilKt.preventDoubleTap(view);
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = owner.thirdActionCallback;
        // A null callback is skipped, but the fragment is still dismissed.
        if (callback != null) {
            callback.invoke();
        }
        owner.dismiss();
    }
}
