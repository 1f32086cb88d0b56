/*
 * String map describing an EMI card payment: payment_mode holds the EMI_CARD enum name and
 * payment_method holds the chosen EMI option's name, while the option itself is kept in a field.
 */
package app.payment.dialog;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;

import java.util.HashMap;

public class PaymentParams extends HashMap<String, String> {

    public final EmiPaymentOption option;

    public PaymentParams(EmiBottomSheet outer, EmiPaymentOption option) {
        super();
        this.option = option;
        put("payment_mode", PaymentMode.EMI_CARD.name());
        // getEmiOption() must not return null here; a null name is stored as a null value, which
        // HashMap allows.
        put("payment_method", option.getEmiOption().getName());
    }
}
