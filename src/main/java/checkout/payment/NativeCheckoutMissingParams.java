/*
 * Map pre-filled with an error code and message stating that the native checkout payment object is
 * null.
 */
package checkout.payment;

import java.util.HashMap;

public class NativeCheckoutMissingParams extends HashMap<String, String> {

    public NativeCheckoutMissingParams(final CashfreeCheckoutController cashfreeNativeCheckout) {
        put("error_code", "native_checkout_missing");
        put("error_message", "CFNativeCheckoutPayment object is null");
    }

}
