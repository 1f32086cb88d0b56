/*
 * String map describing a failed UPI collect attempt: fixed payment_mode UPI and payment_method
 * COLLECT, a channel taken from F's id, and the error's code and message.
 */
package app.checkout.nativeflow;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.HashMap;

public class CollectErrorParams extends HashMap<String, String> {
    public final CashfreeNativeCheckoutActivity activity;
    public final CFErrorResponse error;

    public CollectErrorParams(CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity, CFErrorResponse cFErrorResponse) {
        this.activity = cashfreeNativeCheckoutActivity;
        this.error = cFErrorResponse;
        put("payment_mode", "UPI");
        put("channel", cashfreeNativeCheckoutActivity.F.getId());
        put("payment_method", "COLLECT");
        // Both error fields are copied as returned; HashMap accepts null values, so a missing code
        // or message is stored as null.
        put("error_code", cFErrorResponse.getCode());
        put("error_message", cFErrorResponse.getMessage());
    }
}
