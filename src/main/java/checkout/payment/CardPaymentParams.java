/*
 * Map of analytics parameters holding a single entry that sets the payment mode to card.
 */
package checkout.payment;

import com.cashfree.pg.core.api.state.PaymentMode;

import java.util.HashMap;

public class CardPaymentParams extends HashMap<String, String> {

    public CardPaymentParams(final CashfreeCheckoutController cashfreeNativeCheckout) {
        put("payment_mode", PaymentMode.CARD.name());
    }

}
