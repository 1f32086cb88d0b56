package app.checkout.nativeflow;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.HashMap;

/**
 * String map with one entry, payment_mode, set to the given mode's enum name; the mode itself is
 * also kept in a final field.
 */
public class PaymentModeParams extends HashMap<String, String> {
    public final PaymentMode paymentMode;

    public PaymentModeParams(CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity, PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
        put("payment_mode", paymentMode.name());
    }
}
