/*
 * Adapts the checkout SDK's response callback to the native checkout activity. The concrete
 * subclass must be CashfreeNativeCheckoutActivity.e, because both callbacks cast this holder to
 * it. A verified payment passes the order id straight to the enclosing activity's u. A failure
 * wraps the holder and the error in a PaymentErrorTask.
 */
package d.d.a.g.d.c.callback;

import androidx.annotation.NonNull;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.callback.CFQRCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.checkout.nativeflow.PaymentErrorTask;

public abstract class PaymentCallbackHolder implements CFQRCallback {

    public final CFCheckoutResponseCallback callback = new CFCheckoutResponseCallback() {
        @Override
        public void onPaymentVerify(@NonNull String orderID) {
            CashfreeNativeCheckoutActivity activity = ((CashfreeNativeCheckoutActivity.e) PaymentCallbackHolder.this).this$0;
            int i = CashfreeNativeCheckoutActivity.i;
            activity.u(orderID);
        }

        @Override
        public void onPaymentFailure(@NonNull CFErrorResponse errorResponse, @NonNull String orderID) {
            // Runs the task through ThreadUtil.runOnUIThread, so its work happens on the UI thread
            // whichever thread reported the failure.
            ThreadUtil.runOnUIThread(new PaymentErrorTask((CashfreeNativeCheckoutActivity.e) PaymentCallbackHolder.this, errorResponse));
        }
    };
}
