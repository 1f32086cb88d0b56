/*
 * Map of analytics parameters for EMI card payments. It keeps the chosen EMI option and logs the
 * method as interest rate and months, for example rate 12 and 6 months give "12-6".
 */
package checkout.payment;

import com.cashfree.pg.core.api.state.PaymentMode;

import app.checkout.paymode.view.EmiPaymentMode;

import java.util.HashMap;

public class EmiPaymentParams extends HashMap<String, String> {

    public final EmiPaymentMode.EmiOptionInfo emiOption;

    public EmiPaymentParams(final CashfreeCheckoutController cashfreeNativeCheckout, EmiPaymentMode.EmiOptionInfo emi) {
        this.emiOption = emi;
        put("payment_mode", PaymentMode.EMI_CARD.name());
        put("payment_method", emi.interestRate + "-" + emi.months);
    }

}
