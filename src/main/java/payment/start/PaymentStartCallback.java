/*
 * Starts the payment once an integrity check has succeeded: onSuccess passes the stored payment to
 * the service's startPayment. A CFException from that call is not rethrown. Instead it becomes a
 * failure response built from the exception message, which is sent through CFCallbackUtil with the
 * session's order id.
 */
package payment.start;

import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFCallbackUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.core.hidden.CFPaymentService$1;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;

public final class PaymentStartCallback implements GooglePlayIntegrityHandler.IntegrityCallback {

    public final CFPayment cfPayment;
    public final CFPaymentService$1 service;

    public PaymentStartCallback(final CFPaymentService$1 service, final CFPayment cfPayment) {
        this.service = service;
        this.cfPayment = cfPayment;
    }

    @Override
    public final void onSuccess() {
        CFPaymentService$1 service = this.service;
        CFPayment cfPayment = this.cfPayment;
        CFPaymentService paymentService = service.this$0;
        try {
            paymentService.startPayment(cfPayment);
        } catch (CFException e) {
            // The order id is read from the payment's session, so a null session here throws
            // NullPointerException inside the catch block.
            CFCallbackUtil.sendOnFailure(
                    cfPayment.getCfSession().getOrderId(),
                    CFUtil.getResponseFromError(
                            CFUtil.getFailedResponse(e.getMessage())
                    )
            );
        }
    }
}
