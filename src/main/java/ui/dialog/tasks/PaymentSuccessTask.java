/*
 * Completes a verified payment: it records success in persistence, passes the order id from the
 * session to the dialog's listener, and then dismisses the dialog.
 */
package ui.dialog.tasks;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog$2;

public final class PaymentSuccessTask implements Runnable {

    public final PVBottomSheetDialog$2 sheet;
    public final CFSession cfSession;

    public PaymentSuccessTask(final PVBottomSheetDialog$2 sheet, final CFSession cfSession) {
        this.sheet = sheet;
        this.cfSession = cfSession;
    }

    @Override
    public final void run() {
        PVBottomSheetDialog$2 sheet = this.sheet;
        CFSession cfSession = this.cfSession;
        final PVBottomSheetDialog dialog = sheet.this$0;
        // This is set before the listener call, so any persisted-status read made during
        // onPVVerified already sees SUCCESS.
        CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
        dialog.paymentVerificationListener.onPVVerified(cfSession.getOrderId());
        dialog.dismiss();
    }
}
