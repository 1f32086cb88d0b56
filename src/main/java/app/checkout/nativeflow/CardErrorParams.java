/*
 * String map describing a processing error for analytics, with payment_mode always CARD whatever
 * the activity holds, plus the error's code and message; PaymentErrorTask logs it for the invalid
 * card number case.
 */
package app.checkout.nativeflow;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.HashMap;

public class CardErrorParams extends HashMap<String, String> {

    public final CFErrorResponse error;

    public CardErrorParams(CashfreeNativeCheckoutActivity context,
                           CFErrorResponse error) {
        super();
        this.error = error;
        put("payment_mode", PaymentMode.CARD.name());
        put("error_code", error.getCode());
        put("error_message", error.getMessage());
    }
}
