/*
 * Runnable that publishes a PaymentResult through publishEvent, carrying code 2, the message and
 * the error response; PublishMessageTask uses code 1 with no error.
 */
package app.seamless.tasks;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

import app.payment.result.PaymentResultHandler;

public final class PublishErrorTask implements Runnable {
    public final String message;
    public final CFErrorResponse error;

    @Override
    public final void run() {
        PaymentResultHandler.PaymentResult.publishEvent(new PaymentResultHandler.PaymentResult(
                2,
                message, error
        ));
    }

    public PublishErrorTask(String message, CFErrorResponse error) {
        this.message = message;
        this.error = error;
    }
}
