/*
 * String map of analytics attributes that marks an attempt as cancelled, built once in the
 * constructor; PaymentErrorTask logs it as payment-ended after an invalid card number error.
 */
package app.checkout.nativeflow;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.HashMap;

public class CancelledPaymentParams extends HashMap<String, String> {
    public final CashfreeNativeCheckoutActivity context;

    public CancelledPaymentParams(CashfreeNativeCheckoutActivity context){
        super();
        this.context = context;
        put("payment_mode", String.valueOf(context.F.getPaymentMode().name()));
        String str = context.F.getName();
        // payment_method is written only for a non-empty name.
        if (str != null && !str.isEmpty())
            put("payment_method", String.valueOf(context.F.getName()));
        put("payment_attempt_status", "cancelled");
    }
}
