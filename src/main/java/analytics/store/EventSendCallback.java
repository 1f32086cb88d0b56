/*
 * Turns each payment loaded by PaymentEventLoad into an upload. Each payment is rebuilt as an
 * AnalyticsPayment, and its stored user events become AnalyticsEvents whose JSON-encoded params
 * are expanded into a map. Its exceptions are attached, and it is sent through a
 * CardLogResponseHandler whose callback is an EventDeleteCallback for that payment alone. One
 * request is issued per payment, tagged with the payment id as payment_session_id, so a payment's
 * rows are deleted only when its own callback receives true.
 */
package analytics.store;

import android.content.Context;

import analytics.store.entity.PaymentEvent;
import analytics.store.entity.UserEvent;
import analytics.store.model.AnalyticsEvent;
import analytics.store.model.AnalyticsPayment;
import logging.request.payload.SdkLogRequest;
import logging.response.CardLogResponseHandler;
import app.http.sslpin.NetworkChecks;
import event.log.Logger;
import event.publish.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class EventSendCallback implements ResultCallback {
    public final AnalyticsService service;

    public EventSendCallback(AnalyticsService service) {
        this.service = service;
    }

    @Override
    public final void onResult(Object response) {
        AnalyticsService service = this.service;
        List payments = (List) response;

        // An empty list, which PaymentEventLoad delivers when nothing is stored, sends no
        // requests.
        if (payments.size() > 0) {
            for (PaymentEvent paymentEvent : (List<PaymentEvent>) payments) {
                // A separate EventDeleteCallback per payment ties the later deletion to this
                // payment's id only.
                final EventDeleteCallback callback = new EventDeleteCallback(service, paymentEvent);
                final String paymentId = paymentEvent.id;
                final Context context = service.context;
                final AnalyticsPayment paymentRequest =
                        new AnalyticsPayment(
                                paymentEvent.environment,
                                paymentId,
                                paymentEvent.releaseVersion,
                                paymentEvent.sdkVersion,
                                paymentEvent.source,
                                paymentEvent.requestId,
                                paymentEvent.contexts,
                                paymentEvent.timestamp
                        );

                final List<AnalyticsEvent> events = new ArrayList<>();

                // Each stored user event becomes an AnalyticsEvent linked to the payment id, with
                // its id, network type, timestamp and free RAM copied from the stored row.
                for (UserEvent userEvent : paymentEvent.userEvents) {
                    AnalyticsEvent event =
                            new AnalyticsEvent(userEvent.name, null, paymentId, context);
                    event.eventId = userEvent.id;
                    event.networkType = userEvent.networkType;
                    event.timestamp = userEvent.timestamp;
                    event.freeRam = userEvent.freeRam;

                    // Extra params are stored as a JSON object string
                    final String extraParams = userEvent.extraParams;
                    final HashMap<String, String> params = new HashMap<>();
                    try {
                        // json.getString turns non-string values into text, so {"count":5} yields
                        // count mapped to "5".
                        final JSONObject json = new JSONObject(extraParams);
                        final Iterator<String> keys = json.keys();
                        while (keys.hasNext()) {
                            final String key = keys.next();
                            params.put(key, json.getString(key));
                        }
                    } catch (Exception ex) {
                        Logger.getInstance().error("CFEvent", ex.getMessage());
                    }
                    event.params = params;
                    events.add(event);
                }

                paymentRequest.analyticsEvents = events;
                paymentRequest.userExceptions = paymentEvent.userExceptions;

                final SdkLogRequest sdkLogRequest = new SdkLogRequest(paymentRequest);
                final ExecutorService executorService =
                        service.database.executorService;
                final NetworkChecks networkChecks = service.networkChecks;
                // The handler is given the request, the database's executor, the network checks
                // and the delete callback. The call below reuses its client, request and executor,
                // and passes the handler itself as the third argument.
                final CardLogResponseHandler logResponseHandler = new CardLogResponseHandler(
                        sdkLogRequest,
                        executorService,
                        networkChecks,
                        callback);

                final String sessionId = paymentEvent.id;
                final HashMap<String, String> sessionParams = new HashMap<>();
                // The payment id goes out again as payment_session_id, the same value already
                // placed in the AnalyticsPayment.
                sessionParams.put("payment_session_id", sessionId);
                logResponseHandler.client.execute(
                        logResponseHandler.request,
                        sessionParams,
                        logResponseHandler,
                        logResponseHandler.executorService);
            }
        }
    }
}
