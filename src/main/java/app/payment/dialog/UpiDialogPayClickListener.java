/*
 * Starts a UPI intent payment when the pay button of a UpiAppDialog is clicked. It reads the
 * UpiPaymentTag that UpiAppItemClickListener left on the button, copies its name, id and icon into
 * PaymentInitiationData, passes that to the checkout controller's startUpi, and then dismisses the
 * dialog.
 */
package app.payment.dialog;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;

import app.checkout.nativeflow.CheckoutActionListener;
import app.checkout.paymode.view.UpiModeView;

import checkout.payment.CashfreeCheckoutController;

import java.util.Objects;

public final class UpiDialogPayClickListener implements View.OnClickListener {
    public final UpiAppDialog dialog;

    @Override
    public final void onClick(View view) {
        UpiAppDialog upiAppDialog = dialog;
        Objects.requireNonNull(upiAppDialog);
        // The tag is present only after an app row has been tapped; a missing tag leads to a
        // NullPointerException on the next line.
        UpiModeView.UpiPaymentTag upiPaymentTag = (UpiModeView.UpiPaymentTag) view.getTag();
        PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.UPI_INTENT);
        paymentInitiationData.setName(upiPaymentTag.name);
        paymentInitiationData.setId(upiPaymentTag.id);
        paymentInitiationData.setImageRawData(upiPaymentTag.imageData);
        // The dialog's listener must be a CheckoutActionListener, because the controller is
        // reached through its activity.
        CheckoutActionListener checkoutActionListener = (CheckoutActionListener) upiAppDialog.dialogListener;
        CashfreeCheckoutController cashfreeCheckoutController = checkoutActionListener.activity.j;
        cashfreeCheckoutController.startUpi(paymentInitiationData);
        // The dialog is closed only after startUpi returns, so an exception during start leaves it
        // open.
        upiAppDialog.dismiss();
    }

    public UpiDialogPayClickListener(UpiAppDialog upiAppDialog) {
        dialog = upiAppDialog;
    }
}
