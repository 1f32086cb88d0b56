/*
 * Passes the clicked view to UtilKt.onViewClicked and then dismisses the select dialog; no action
 * or callback is run.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;

public final class DismissClickListener2 implements View.OnClickListener {
    public final SelectDialog dialog;

    public DismissClickListener2(SelectDialog selectDialog) {
        this.dialog = selectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UtilKt.onViewClicked(view);
        dialog.dismiss();
    }
}
