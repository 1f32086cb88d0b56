/*
 * Payment data loader result callback bound to one checkout activity and one string token, both
 * fixed at construction in final fields.
 */
package app.checkout.nativeflow;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.executor.PaymentDataLoader;

public class CheckoutCallback implements PaymentDataLoader.PaymentResultCallback {
    public final CashfreeNativeCheckoutActivity activity;
    public final String token;

    public CheckoutCallback(CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity, String str) {
        this.activity = cashfreeNativeCheckoutActivity;
        this.token = str;
    }
}
