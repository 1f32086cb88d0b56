/*
 * Acts on the result of an order-status check for the native checkout. A PAID status posts a
 * ResultDispatchTask to the UI thread, EXPIRED reports an expired-order failure through the
 * controller's onFailure, and any other status does nothing. When the check itself fails, a
 * FallbackDispatchTask is posted to the UI thread instead.
 */
package checkout.payment;

import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.core.hidden.utils.OrderStatus;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.checkout.nativeflow.FallbackDispatchTask;
import app.checkout.nativeflow.ResultDispatchTask;

import java.util.Objects;

public class OrderStatusHandler implements PaymentVerificationDAO.OrderStatusResponseListener {

    public final CashfreeCheckoutController checkout;

    public OrderStatusHandler(CashfreeCheckoutController checkout) {
        this.checkout = checkout;
    }

    @Override
    public void onOrderStatus(OrderStatus orderStatus) {
        CashfreeCheckoutController nativeCheckout = checkout;
        {
            Objects.requireNonNull(nativeCheckout);
            if (orderStatus == OrderStatus.PAID) {
                CashfreeNativeCheckoutActivity cfCheckout = (CashfreeNativeCheckoutActivity) nativeCheckout.activity;
                {
                    // The cast lets null through, so this check makes a null activity fail here
                    // before the task is posted.
                    Objects.requireNonNull(cfCheckout);
                    ThreadUtil.runOnUIThread(new ResultDispatchTask(cfCheckout));
                }
            } else if (orderStatus == OrderStatus.EXPIRED) {
                // Expiry goes through onFailure, so it is logged as an initiation error before
                // reaching the activity.
                nativeCheckout.onFailure(CFUtil.getResponseFromError(CFUtil.getExpiredResponse()));
            }
        }
    }

    @Override
    public void onOrderStatusFailure() {
        // Unlike onOrderStatus, this does not check the controller for null before reading its
        // activity.
        CashfreeCheckoutController nativeCheckout = checkout;
        CashfreeNativeCheckoutActivity cfCheckout = (CashfreeNativeCheckoutActivity) nativeCheckout.activity;
        {
            Objects.requireNonNull(cfCheckout);
            ThreadUtil.runOnUIThread(new FallbackDispatchTask(cfCheckout));
        }
    }

}
