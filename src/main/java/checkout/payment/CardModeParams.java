/*
 * Map of analytics parameters whose only entry marks the payment mode as card.
 */
package checkout.payment;

import com.cashfree.pg.core.api.state.PaymentMode;

import java.util.HashMap;

public class CardModeParams extends HashMap<String, String> {

    public CardModeParams(final CashfreeCheckoutController cashfreeNativeCheckout) {
        put("payment_mode", PaymentMode.CARD.name());
    }

}
