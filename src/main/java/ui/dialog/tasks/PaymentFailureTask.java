/*
 * Reports a failed verification to the dialog's listener and only then calls dismiss, so the
 * listener runs before the dialog is closed.
 */
package ui.dialog.tasks;

import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog$3;

public final class PaymentFailureTask implements Runnable {

    public final PVBottomSheetDialog$3 sheet;

    public PaymentFailureTask(final PVBottomSheetDialog$3 sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        PVBottomSheetDialog$3 sheet = this.sheet;
        final PVBottomSheetDialog dialog = sheet.this$0;
        dialog.paymentVerificationListener.onPVFailed();
        dialog.dismiss();
    }
}
