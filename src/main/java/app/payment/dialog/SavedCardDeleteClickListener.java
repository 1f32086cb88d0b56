/*
 * Deletes the saved card shown in a DeleteCardDialog when its confirm view is clicked. It reaches
 * the checkout controller through the dialog's delete listener, takes the payment session from the
 * controller's payment loader, and calls CFCorePaymentGatewayService.deleteSavedCard with that
 * session and the card's instrument id. The result arrives in a CheckoutSessionCallback that wraps
 * a CheckoutCallback holding the activity and the instrument id. The dialog itself is not
 * dismissed here.
 */
package app.payment.dialog;

import android.view.View;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.checkout.nativeflow.CheckoutCallback;
import app.checkout.paymode.listener.CheckoutPresenterHost;
import app.executor.CheckoutSessionCallback;
import app.executor.PaymentDataLoader;

import checkout.payment.CashfreeCheckoutController;

import java.util.Objects;

public final class SavedCardDeleteClickListener implements View.OnClickListener {
    public final DeleteCardDialog sheet;

    @Override
    public final void onClick(View view) {
        CheckoutPresenterHost.CardDeleteListener cardDeleteListener = this.sheet.deleteListener;
        SavedCardsResponse.SavedCards savedCard = this.sheet.savedCard;
        // The delete listener must be a CashfreeNativeCheckoutActivity; any other implementation
        // throws ClassCastException at this cast.
        CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = (CashfreeNativeCheckoutActivity) cardDeleteListener;
        // A null listener passes the cast, so this check is what turns it into an immediate
        // NullPointerException.
        Objects.requireNonNull(cashfreeNativeCheckoutActivity);
        // The dialog's saved card must be set before the click, or this call throws.
        String instrumentId = savedCard.getInstrumentID();

        CashfreeCheckoutController cashfreeCheckoutController = cashfreeNativeCheckoutActivity.j;
        String instrument = instrumentId;
        // The activity and the instrument id travel together so the result handler knows which
        // card the response refers to.
        CheckoutCallback checkoutCallback = new CheckoutCallback(cashfreeNativeCheckoutActivity, instrument);
        PaymentDataLoader paymentDataLoader = cashfreeCheckoutController.paymentService;
        CFPayment cFPayment = paymentDataLoader.getPayment();
        CheckoutSessionCallback checkoutSessionCallback = new CheckoutSessionCallback(paymentDataLoader, checkoutCallback);
        // The call needs the payment loader to already hold a payment with a session, since the
        // session is read from it here.
        CFCorePaymentGatewayService.getInstance().deleteSavedCard(cFPayment.getCfSession(), instrument, checkoutSessionCallback);
    }

    public SavedCardDeleteClickListener(DeleteCardDialog deleteCardDialog) {

        this.sheet = deleteCardDialog;
    }
}
