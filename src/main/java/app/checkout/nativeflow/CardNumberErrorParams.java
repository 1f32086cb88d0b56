/*
 * String map describing a processing error for analytics, with payment_mode read from the
 * activity's F plus the error's code and message; PaymentErrorTask logs it when a phone number is
 * rejected.
 */
package app.checkout.nativeflow;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.HashMap;

public class CardNumberErrorParams extends HashMap<String, String> {

    public final CashfreeNativeCheckoutActivity context;
    public final CFErrorResponse error;

    public CardNumberErrorParams(CashfreeNativeCheckoutActivity context,
                                 CFErrorResponse error) {
        super();
        this.context = context;
        this.error = error;
        put("payment_mode", String.valueOf(this.context.F.getPaymentMode().name()));
        put("error_code", error.getCode());
        put("error_message", error.getMessage());
    }
}
