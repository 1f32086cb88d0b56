/*
 * Builds a string map describing a cancelled payment attempt from the payment mode and name read
 * through the activity's F. The three UPI modes all give payment_mode UPI plus a channel naming
 * the flavour. Any other mode is stored by its enum name and gets no channel key.
 */
package app.checkout.nativeflow;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.HashMap;

public class CancelledAttemptParams2 extends HashMap<String, String> {
    public final CashfreeNativeCheckoutActivity activity;

    public CancelledAttemptParams2(CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity) {
        this.activity = cashfreeNativeCheckoutActivity;
        PaymentMode paymentMode = cashfreeNativeCheckoutActivity.F.getPaymentMode();
        // For example a UPI_INTENT attempt yields payment_mode UPI and channel INTENT, while a
        // card-style mode outside these three branches yields only its enum name.
        if (paymentMode.equals(PaymentMode.QR_CODE)) {
            put("payment_mode", "UPI");
            put("channel", "QR");
        } else if (paymentMode.equals(PaymentMode.UPI_COLLECT)) {
            put("payment_mode", "UPI");
            put("channel", "COLLECT");
        } else if (paymentMode.equals(PaymentMode.UPI_INTENT)) {
            put("payment_mode", "UPI");
            put("channel", "INTENT");
        } else {
            put("payment_mode", cashfreeNativeCheckoutActivity.F.getPaymentMode().name());
        }
        // payment_method is added only for a non-null, non-empty name, so otherwise the key is
        // absent rather than blank.
        if (cashfreeNativeCheckoutActivity.F.getName() != null && !cashfreeNativeCheckoutActivity.F.getName().isEmpty()) {
            put("payment_method", cashfreeNativeCheckoutActivity.F.getName());
        }
        put("payment_attempt_status", "cancelled");
    }
}
