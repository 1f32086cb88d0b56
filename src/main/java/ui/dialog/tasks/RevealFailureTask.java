/*
 * Starts the dialog's failure reveal, passing the session the dialog itself holds rather than one
 * given to this task.
 */
package ui.dialog.tasks;

import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog$4;

public final class RevealFailureTask implements Runnable {

    public final PVBottomSheetDialog$4 sheet;

    public RevealFailureTask(final PVBottomSheetDialog$4 sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        PVBottomSheetDialog sheetDialog = sheet.this$0;
        sheetDialog.doCircularFailureReveal(sheetDialog.cfSession);
    }
}
