/*
 * Handles a tap on an ActionSheetDialogFragment by running its optional secondActionCallback and
 * then dismissing the fragment.
 */
package app.ui.dialog;

import android.view.View;

public final class PrimaryActionClickListener implements View.OnClickListener {
    public final ActionSheetDialogFragment fragment;

    public PrimaryActionClickListener(ActionSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ActionSheetDialogFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        // The view goes to preventDoubleTap first, so that step runs even when no callback is set.
        app.billing.UtilKt.preventDoubleTap(view);
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = fragment.secondActionCallback;
        // A null callback is skipped, but the fragment is still dismissed.
        if (callback != null) {
            callback.invoke();
        }
        fragment.dismiss();
    }
}
