/*
 * Dismisses the DeleteCardDialog it was built with when the view it is attached to is clicked.
 */
package app.payment.dialog;

import android.view.View;

public final class SheetCancelClickListener implements View.OnClickListener {
    public final DeleteCardDialog sheet;

    @Override
    public final void onClick(View view) {
        this.sheet.dismiss();
    }

    public SheetCancelClickListener(DeleteCardDialog deleteCardDialog) {
        this.sheet = deleteCardDialog;
    }
}
