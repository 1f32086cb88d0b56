/*
 * Single payment entry point that fulfils IPaymentService by combining the core gateway service
 * with the native UI payment service. doPayment checks the calling context and routes by payment
 * type. cancelPayment goes only to the core service, while setCheckoutCallback registers one
 * callback with both. The static instance must be assigned before getInstance is used.
 */
package payment.gateway;

import android.app.Application;
import android.app.Service;
import android.content.Context;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.base.IPaymentService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.CFNativePaymentService;
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment;

public final class PaymentService implements IPaymentService {
    public static PaymentService instance;

    public final CFCorePaymentGatewayService coreService;
    public final CFNativePaymentService nativeService;

    public PaymentService() {
        coreService = CFCorePaymentGatewayService.getInstance();
        nativeService = CFNativePaymentService.getInstance();
    }

    /**
     * Until the static field is assigned, every call throws CFException instead of returning null.
     */
    public static synchronized PaymentService getInstance() throws CFException {
        if (instance == null) {
            throw new CFException(
                "CFPaymentGatewayService is not initialized. Please call CFPaymentGatewayService.initialize(context) to initialize the SDK."
            );
        }

        return instance;
    }

    @Override
    public void cancelPayment() {
        coreService.cancelPayment();
    }

    @Override
    public void doPayment(Context activity, CFPayment payment) throws CFException {
        // Service and Application contexts are rejected up front with CFException; any other
        // Context, such as an Activity, is passed on.
        if (activity instanceof Service || activity instanceof Application) {
            throw new CFException("Calling context must be activity or fragment");
        }

        // Checked in this order: drop checkout and UPI intent checkout payments go to the native
        // service through its type-specific overloads, and every other CFPayment falls through to
        // the core service.
        if (payment instanceof CFDropCheckoutPayment) {
            nativeService.doPayment(activity, (CFDropCheckoutPayment) payment);
        } else if (payment instanceof CFUPIIntentCheckoutPayment) {
            nativeService.doPayment(activity, (CFUPIIntentCheckoutPayment) payment);
        } else {
            coreService.doPayment(activity, payment);
        }
    }

    @Override
    public void setCheckoutCallback(CFCheckoutResponseCallback cfCheckoutResponseCallback) {
        coreService.setCheckoutCallback(cfCheckoutResponseCallback);
        nativeService.setCallback(cfCheckoutResponseCallback);
    }
}
