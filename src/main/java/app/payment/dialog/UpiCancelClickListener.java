/*
 * Dismisses the PaymentModeDialog it was built with when the view it is attached to is clicked.
 */
package app.payment.dialog;

import android.view.View;

public final class UpiCancelClickListener implements View.OnClickListener {
    public final PaymentModeDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public UpiCancelClickListener(PaymentModeDialog paymentModeDialog) {
        this.dialog = paymentModeDialog;
    }
}
