/*
 * Runnable that reacts to a failed payment: it calls the activity's o(), turns the error code
 * string into a number through r1, and switches on r1.d of that number. The listed cases flag the
 * matching field on the UPI, pay later or card view and log analytics events, and most of them
 * clear the stored transaction ID. Only the default case passes the error on to the activity's t.
 */
package app.checkout.nativeflow;

import app.checkout.paymode.view.CardPaymentMode;
import app.checkout.paymode.view.PayLaterModeView;
import app.checkout.paymode.view.UpiModeView;

import c.e.b.r1;

import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity$e;

public final class PaymentErrorTask implements Runnable {
    public final CFErrorResponse error;
    public final CashfreeNativeCheckoutActivity$e owner;

    public PaymentErrorTask(CashfreeNativeCheckoutActivity$e owner, CFErrorResponse error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        this.owner.this$0.o();
        CashfreeNativeCheckoutActivity context = this.owner.this$0;
        String code = this.error.getCode();
        // fallback value when the code cannot be parsed
        int errorCode = 8;
        // Any exception from the lookup, including one from a null or unknown code, is swallowed
        // and leaves the fallback in place.
        try {
            errorCode = r1.com$cashfree$pg$ui$hidden$utils$ErrorCode$s$valueOf(code);
        } catch (Exception e) {
        }
        // Index 2 and every index not listed fall to default.
        switch (r1.d(errorCode)) {
            case 0:
                UpiModeView upiModeView = context.m;
                // Each view field is checked for null so the analytics events still go out when it
                // is unset.
                if (upiModeView != null) {
                    upiModeView.showInvalidVpaError();
                }
                // Each handled case logs two events: the processing error first, then
                // payment-ended.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_processing_error, new CollectErrorParams(context, error));
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_ended, new UpiCancelledParams(context));
                // There is no clearTxnID here, so this is the only case that keeps the stored
                // transaction ID.
                break;
            case 1:
                PayLaterModeView pLaterModeView = context.p;
                if (pLaterModeView != null) {
                    pLaterModeView.phoneLayout.setError("Phone number given not eligible for payment method");
                    pLaterModeView.phoneLayout.setErrorEnabled(true);
                }
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_processing_error, new CardNumberErrorParams(context, error));
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_ended, new CancelledSessionParams(context));
                CFPersistence.getInstance().clearTxnID();
                break;
            case 3:
                CardPaymentMode cardPaymentMode = context.q;
                if (cardPaymentMode != null) {
                    cardPaymentMode.cardNumberLayout.setError("Enter a valid card number.");
                    cardPaymentMode.cardNumberLayout.setErrorEnabled(true);
                }
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_processing_error, new CardErrorParams(context, error));
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_ended, new CancelledPaymentParams(context));
                CFPersistence.getInstance().clearTxnID();
                break;
            case 4:
                CardPaymentMode cardPaymentMode2 = context.q;
                if (cardPaymentMode2 != null) {
                    cardPaymentMode2.cardHolderLayout.setError("Enter valid card holder's name.");
                    cardPaymentMode2.cardHolderLayout.setErrorEnabled(true);
                }
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_processing_error, new PaymentErrorParams(context, error));
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_ended, new CancelledAttemptParams(context));
                CFPersistence.getInstance().clearTxnID();
                break;
            // Cases 5 and 6 show no field error and log no processing error, only the
            // payment-ended event.
            case 5:
            case 6:
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_ended, new CancelledAttemptParams2(context));
                CFPersistence.getInstance().clearTxnID();
                break;
            // Default is the only path that ends with context.t(error), after the event is logged
            // and the ID cleared.
            default:
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_ended, new FailedAttemptParams(context));
                CFPersistence.getInstance().clearTxnID();
                context.t(error);
        }
    }
}
