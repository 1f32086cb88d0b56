package app.checkout.nativeflow;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.HashMap;

/**
 * String map for a cancelled UPI attempt with three constant entries: payment_mode and channel
 * both UPI, and payment_attempt_status cancelled.
 */
public class UpiCancelledParams extends HashMap<String, String> {

    public UpiCancelledParams(CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity) {
        put("payment_mode", "UPI");
        put("channel", "UPI");
        put("payment_attempt_status" , "cancelled");
    }
}
