/*
 * Handles the primary button of the two-button dialog by running primaryAction, if set, and then
 * dismissing the dialog in every case.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrimaryClickListener implements View.OnClickListener {
    public final TwoButtonDialogFragment dialog;

    public PrimaryClickListener(TwoButtonDialogFragment twoButtonDialogFragment) {
        this.dialog = twoButtonDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UtilKt.onViewClicked(view);
        // Null means no action was set, so the click only closes the dialog.
        Function0<Unit> action = dialog.primaryAction;
        if (action != null) {
            action.invoke();
        }
        dialog.dismiss();
    }
}
