/*
 * Handles the secondary button of the two-button dialog: it runs secondaryAction when present and
 * then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondaryClickListener implements View.OnClickListener {
    public final TwoButtonDialogFragment dialog;

    public SecondaryClickListener(TwoButtonDialogFragment twoButtonDialogFragment) {
        this.dialog = twoButtonDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UtilKt.onViewClicked(view);
        // Without a secondaryAction the button only closes the dialog.
        Function0<Unit> action = dialog.secondaryAction;
        if (action != null) {
            action.invoke();
        }
        dialog.dismiss();
    }
}
