/*
 * Publishes payment results and delivers them to a weakly held CFCheckoutResponseCallback. The
 * constructor subscribes a PaymentResultCallback, so each published result is stored as
 * pendingResult and passed to handleResult. handleResult posts a success or failure task to the UI
 * thread when a callback is present, and otherwise leaves the result pending. Every result then
 * resets the CFPaymentService UI flags and, with analytics enabled, closes the analytics session
 * and flushes its events.
 */
package app.payment.result;

import analytics.store.AnalyticsService;
import analytics.store.AnalyticsSession;
import analytics.store.EventFlushTask;

import c.e.b.r1;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.CFPaymentService;

import event.publish.EventPublisher;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PaymentResultHandler extends EventPublisher {

    public static PaymentResultHandler instance = null;

    /**
     * A weak reference does not keep the callback alive; it starts empty, so nothing is delivered
     * until one is set.
     */
    public WeakReference<CFCheckoutResponseCallback> callbackRef = new WeakReference<>(null);
    public PaymentResult pendingResult = null;

    public PaymentResultHandler(ExecutorService delegate) {
        super(delegate);
        subscribe(new PaymentResultCallback(this));
    }

   public void handleResult(PaymentResult result) {
       // Index 0 posts the success task and 1 the failure task; any other index delivers nothing
       // but still runs the resets below.
       switch (r1.d(result.code)) {
           case 0:
               if (callbackRef != null && callbackRef.get() != null) {
                   pendingResult = null;
                   ThreadUtil.runOnUIThread(new PaymentSuccessTask(this, result));
               }
               break;
           case 1:
               if (callbackRef != null && callbackRef.get() != null) {
                   pendingResult = null;
                   ThreadUtil.runOnUIThread(new PaymentFailureTask(this, result));
               }
               break;
           default:
       }
       CFPaymentService.getInstance().setFromUI(false);
       CFPaymentService.getInstance().setSeamlessUI(false);
       if (AnalyticsService.instance.enabled) {
           AnalyticsSession.Holder.instance.enabled = false;
           AnalyticsSession.Holder.instance.pendingId = null;
       }
       AnalyticsService analyticsService = AnalyticsService.instance;
       if (analyticsService.enabled) {
           // A fresh executor for each call; shutdown lets the queued flush finish and then frees
           // the thread.
           ExecutorService flushExecutor = Executors.newSingleThreadExecutor();
           flushExecutor.execute(new EventFlushTask(analyticsService));
           flushExecutor.shutdown();
       }
   }

    @Override
    public Object transformResponse(Object response) {
        return (PaymentResult) response;
    }

    public static class PaymentResult {
        public final String message;
        public final CFErrorResponse error;
        public final int code;

        public PaymentResult(int code, String message, CFErrorResponse error) {
            this.code = code;
            this.message = message;
            this.error = error;
        }
    }
}
