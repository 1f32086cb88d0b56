/*
 * Builds a string map for one net banking option, with payment_mode set to "NET_BANKING" and
 * payment_method set to the option's display value; the NetBankingPaymentMode argument is not
 * stored.
 */
package app.checkout.paymode.view;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.HashMap;

public class NetBankingParams extends HashMap<String, String> {

    public final PaymentOption paymentOption;

    public NetBankingParams(NetBankingPaymentMode netBankingPaymentMode, PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
        put("payment_mode", PaymentMode.NET_BANKING.name());
        put("payment_method", paymentOption.getDisplay());
    }
}
