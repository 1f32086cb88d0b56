/*
 * Runnable that calls the activity's o(), dismisses any dialog still showing in A, and replaces A
 * with a new QrCodeDialog built from the message.
 */
package app.checkout.nativeflow;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity$e;

import app.payment.dialog.QrCodeDialog;

public final class ShowDialogTask implements Runnable {
    public final String message;
    public final CashfreeNativeCheckoutActivity$e owner;

    public ShowDialogTask(CashfreeNativeCheckoutActivity$e owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        this.owner.this$0.o();
        if (this.owner.this$0.A != null && this.owner.this$0.A.isShowing())
            this.owner.this$0.A.dismiss();
        this.owner.this$0.A = new QrCodeDialog(
                this.owner.this$0,
                this.message, this.owner.this$0.u, this.owner.this$0);
        // Showing a dialog for a finishing or destroyed activity fails, so A is replaced but shown
        // only while the activity is live.
        if (!this.owner.this$0.isFinishing() && !this.owner.this$0.isDestroyed())
            this.owner.this$0.A.show();
    }
}
