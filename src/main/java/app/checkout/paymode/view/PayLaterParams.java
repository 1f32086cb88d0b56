/*
 * Builds a string map for one pay later option, with payment_mode set to "PAY_LATER" and
 * payment_method set to the option's display value; the PayLaterModeView argument is not stored.
 */
package app.checkout.paymode.view;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.HashMap;

public class PayLaterParams extends HashMap<String, String> {

    public final PaymentOption paymentOption;

    public PayLaterParams(PayLaterModeView payLaterModeView, PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
        put("payment_mode", PaymentMode.PAY_LATER.name());
        put("payment_method", paymentOption.getDisplay());
    }
}
