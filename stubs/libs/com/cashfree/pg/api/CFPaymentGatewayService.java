// Stand-in for com.cashfree.pg:api (CFPaymentGatewayService), which the registry does not serve: a
// payment gateway that answers unpaid. doPayment reports onPaymentFailure ("payment cancelled") on the
// main looper; only a test's own setTestOutcomePaid(true) makes it report onPaymentVerify(orderId).
package com.cashfree.pg.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

public class CFPaymentGatewayService {
    private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();
    private static volatile boolean testOutcomePaid = false;
    private volatile CFCheckoutResponseCallback checkoutCallback;

    private CFPaymentGatewayService() {
    }

    public static CFPaymentGatewayService getInstance() {
        return INSTANCE;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) {
        this.checkoutCallback = callback;
    }

    public void doPayment(Context context, CFPayment payment) {
        String orderId = payment.getCfSession().getOrderId();
        boolean paid = testOutcomePaid;
        new Handler(Looper.getMainLooper()).post(() -> {
            CFCheckoutResponseCallback callback = checkoutCallback;
            if (callback == null) return;
            if (paid) {
                callback.onPaymentVerify(orderId);
            } else {
                callback.onPaymentFailure(new CFErrorResponse("payment cancelled"), orderId);
            }
        });
    }

    /** Test hook: whether the next payments report paid (default false: cancelled). */
    public static void setTestOutcomePaid(boolean paid) {
        testOutcomePaid = paid;
    }
}
