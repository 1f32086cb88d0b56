/*
 * Starts the dialog's success reveal with the dialog's own session; it wraps the same outer type
 * as RevealFailureTask, which runs the failure reveal instead.
 */
package ui.dialog.tasks;

import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog$4;

public final class RevealSuccessTask implements Runnable {

    public final PVBottomSheetDialog$4 sheet;

    public RevealSuccessTask(final PVBottomSheetDialog$4 sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        PVBottomSheetDialog sheetDialog = sheet.this$0;
        sheetDialog.doCircularSuccessReveal(sheetDialog.cfSession);
    }
}
