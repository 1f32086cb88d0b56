/*
 * Handles the one-button dialog's button click: it runs the dialog's optional action, if one is
 * set, and then dismisses the dialog in every case.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final OneButtonDialogFragment dialog;

    public ActionClickListener(OneButtonDialogFragment oneButtonDialogFragment) {
        this.dialog = oneButtonDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UtilKt.onViewClicked(view);
        // The action is read at click time, so one assigned after construction still runs; a null
        // action just closes the dialog.
        Function0<Unit> action = dialog.action;
        if (action != null) {
            action.invoke();
        }
        dialog.dismiss();
    }
}
