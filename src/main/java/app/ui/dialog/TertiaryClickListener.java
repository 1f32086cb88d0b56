/*
 * Handles the third button of the no-title two-button dialog: it runs tertiaryAction if set and
 * then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TertiaryClickListener implements View.OnClickListener {
    public final TwoButtonNoTitleDialogFragment dialog;

    public TertiaryClickListener(TwoButtonNoTitleDialogFragment twoButtonNoTitleDialogFragment) {
        this.dialog = twoButtonNoTitleDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UtilKt.onViewClicked(view);
        // Without a tertiaryAction the button only closes the dialog.
        Function0<Unit> action = dialog.tertiaryAction;
        if (action != null) {
            action.invoke();
        }
        dialog.dismiss();
    }
}
