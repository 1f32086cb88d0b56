/*
 * Passes the view to UtilKt.onViewClicked, runs the generic bottom dialog's confirmAction if set,
 * then dismisses the dialog whether or not an action ran.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener2 implements View.OnClickListener {
    public final GenericBottomDialog dialog;

    public ConfirmClickListener2(GenericBottomDialog genericBottomDialog) {
        this.dialog = genericBottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UtilKt.onViewClicked(view);
        // A null confirmAction makes the button act as a plain close.
        Function0<Unit> action = dialog.confirmAction;
        if (action != null) {
            action.invoke();
        }
        dialog.dismiss();
    }
}
