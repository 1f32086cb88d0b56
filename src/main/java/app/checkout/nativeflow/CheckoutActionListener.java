/*
 * Implements the UPI app dialog's listener interface and keeps the checkout activity passed at
 * construction in a final field.
 */
package app.checkout.nativeflow;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.payment.dialog.UpiAppDialog;

public final class CheckoutActionListener implements UpiAppDialog.UpiDialogListener {
    public final CashfreeNativeCheckoutActivity activity;

    public CheckoutActionListener(CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity) {
        this.activity = cashfreeNativeCheckoutActivity;
    }
}
