/*
 * Handles the positive button of the no-title two-button dialog: after UtilKt.onViewClicked it
 * runs positiveAction when present and then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PositiveClickListener implements View.OnClickListener {
    public final TwoButtonNoTitleDialogFragment dialog;

    public PositiveClickListener(TwoButtonNoTitleDialogFragment twoButtonNoTitleDialogFragment) {
        this.dialog = twoButtonNoTitleDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UtilKt.onViewClicked(view);
        // The action runs before dismiss, so it is invoked while the dialog is still showing.
        Function0<Unit> action = dialog.positiveAction;
        if (action != null) {
            action.invoke();
        }
        dialog.dismiss();
    }
}
