/*
 * Turns the entered card details into a card payment and hands it to the checkout activity. It
 * reads the form's card data and save-card choice, logs a pay event, builds a CFCard and a
 * CFCardPayment bound to the controller's session, logs a started event and passes the payment to
 * the activity's r method with CARD initiation data.
 */
package app.checkout.paymode.view;

import android.view.View;

import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import checkout.payment.CardModeParams;
import checkout.payment.CashfreeCheckoutController;

public final class CardPayClickListener implements View.OnClickListener {
    public final CardPaymentMode host;

    public CardPayClickListener(CardPaymentMode host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        CardPaymentMode.CardListener listener = host.listener;
        // Values are read once at click time; edits made afterwards do not reach this payment.
        final String holderName = host.cardData.holderName;
        final String cardNumber = host.cardData.cardNumber;
        final String expiryMonth = host.cardData.expiryMonth;
        final String expiryYear = host.cardData.expiryYear;
        final String cvv = host.cardData.cvv;
        final boolean isSaveCard = host.saveCardCheckBox.isChecked();
        // The host's listener must be a CashfreeNativeCheckoutActivity, or this cast throws
        // ClassCastException.
        CashfreeCheckoutController cashfreeController = ((CashfreeNativeCheckoutActivity) listener).j;
        CardModeParams paymentMode = new CardModeParams(cashfreeController);
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, paymentMode);
        try {
            // Both builders can throw CFInvalidArgumentException; if either does, the payment is
            // not sent and the started event is not logged.
            CFCard card = new CFCard.CFCardBuilder().setCardHolderName(holderName)
                .setCardNumber(cardNumber)
                .setCardExpiryMonth(expiryMonth)
                .setCardExpiryYear(expiryYear)
                .setCVV(cvv).build();
            CFCardPayment cfCardPayment = new CFCardPayment.CFCardPaymentBuilder()
                .setSession(cashfreeController.session)
                .setCard(card)
                .setSaveCardDetail(isSaveCard)
                .build();
            AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, paymentMode);
            ((CashfreeNativeCheckoutActivity) cashfreeController.activity).r(
                cfCardPayment,
                new PaymentInitiationData(PaymentMode.CARD)
            );
        } catch (CFInvalidArgumentException e) {
            // The click ends here after printing the trace, while the pay event logged above stays
            // recorded.
            e.printStackTrace();
        }
    }
}
