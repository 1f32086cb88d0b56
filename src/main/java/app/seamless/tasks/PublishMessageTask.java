/*
 * Runnable that publishes a PaymentResult through publishEvent with code 1, the message and a null
 * error response.
 */
package app.seamless.tasks;

import app.payment.result.PaymentResultHandler;

public final class PublishMessageTask implements Runnable {
    public final String message;

    @Override
    public final void run() {
        PaymentResultHandler.PaymentResult.publishEvent(new PaymentResultHandler.PaymentResult(
                1,
                message, null));
    }

    public PublishMessageTask(String message) {
        this.message = message;
    }
}
