/*
 * Order-status listener that ignores both the status result and the failure callback.
 */
package checkout.payment;

import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.core.hidden.utils.OrderStatus;

public class NoOpOrderStatusListener implements PaymentVerificationDAO.OrderStatusResponseListener {

    public NoOpOrderStatusListener(CheckoutComponents checkout) {
    }

    @Override
    public void onOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public void onOrderStatusFailure() {

    }

}
