/*
 * Starts the payment chosen in a PaymentModeDialog when its pay button is clicked. It reads the
 * PaymentInitiationData that UpiAppClickListener stored as the button's tag, routes it to a
 * checkout controller start method by the ordinal of its payment mode, and then dismisses the
 * dialog.
 */
package app.payment.dialog;

import android.view.View;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import checkout.payment.CashfreeCheckoutController;

import java.util.Objects;

public final class UpiPayClickListener implements View.OnClickListener {
    public final PaymentModeDialog dialog;

    @Override
    public final void onClick(View view) {
        PaymentModeDialog paymentModeDialog = this.dialog;
        PaymentModeDialog.PaymentDialogListener dialogListener = paymentModeDialog.dialogListener;
        // The tag is set only by a row click; without one, reading the payment mode below throws a
        // NullPointerException.
        PaymentInitiationData paymentInitiationData = (PaymentInitiationData) paymentModeDialog.payButton.getTag();
        // The dialog listener must be a CashfreeNativeCheckoutActivity, or this cast throws
        // ClassCastException.
        CashfreeCheckoutController cashfreeCheckoutController = ((CashfreeNativeCheckoutActivity) dialogListener).j;
        Objects.requireNonNull(cashfreeCheckoutController);
        // Dispatch by the ordinal of the selected payment mode
        int ordinal = paymentInitiationData.getPaymentMode().ordinal();
        // Ordinal 2 goes to net banking, 4 or 5 to UPI, 6 to wallet and 7 to pay later; for
        // example, 5 passes this check, fails the next one and reaches startUpi. Any other ordinal
        // starts nothing.
        if (ordinal != 2) {
            if (ordinal != 4 && ordinal != 5) {
                if (ordinal != 6) {
                    if (ordinal == 7) {
                        cashfreeCheckoutController.startPayLater(paymentInitiationData);
                    }
                } else {
                    cashfreeCheckoutController.startWallet(paymentInitiationData);
                }
            } else {
                cashfreeCheckoutController.startUpi(paymentInitiationData);
            }
        } else {
            cashfreeCheckoutController.startNetBanking(paymentInitiationData);
        }
        // Runs for every ordinal, so the dialog closes even when no payment was started.
        this.dialog.dismiss();
    }

    public UpiPayClickListener(PaymentModeDialog paymentModeDialog) {
        this.dialog = paymentModeDialog;
    }
}
