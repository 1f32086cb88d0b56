/*
 * Closes the select dialog on click; it runs no action and does not pass the view to UtilKt first.
 */
package app.ui.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final SelectDialog dialog;

    public CloseClickListener(SelectDialog selectSheetDialog) {
        this.dialog = selectSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
