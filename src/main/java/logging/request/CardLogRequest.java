/*
 * Builds the destination address for an SDK log upload and sends the payload as a JSON POST
 * through the NetworkRequest machinery on the supplied executor. executeLogRequest installs the
 * network checker and response listener before it chooses the address and hands off to execute, so
 * both are in place when the request runs.
 */
package logging.request;

import app.http.sslpin.ContentType;
import app.http.sslpin.NetworkChecks;
import app.http.sslpin.NetworkRequest;
import app.http.sslpin.PostApi;
import app.http.sslpin.RequestCallback;
import logging.request.payload.SdkLogRequest;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class CardLogRequest extends NetworkRequest {

    public CardLogRequest(ExecutorService executorService) {
        super("CardNetworkRequest", ContentType.APPLICATION_JSON, new PostApi(), executorService);
    }

    @Override
    public String getDescription() {
        return "CFLoggingRequest";
    }

    /**
     * Picks one of three endpoints. If params has an orderToken key, the token is appended to the
     * test or the production exception endpoint, depending on whether body.environment equals
     * SANDBOX. For example, any environment other than SANDBOX goes to production. Without
     * orderToken, the payment_session_id value is appended to the analytics endpoint, whatever the
     * environment.
     */
    public void executeLogRequest(SdkLogRequest logRequest, Map<String, String> params, RequestCallback listener, NetworkChecks networkChecker) {
        setNetworkChecks(networkChecker);
        setResponseListener(listener);

        String url;

        if (params.containsKey("orderToken")) {

            String orderToken = params.get("orderToken");

            if (logRequest.body.environment.equals("SANDBOX")) {
                url = "https://payments-test.cashfree.com/pgbillpayuiapi/exceptions/sentry/v1/androidParseDataToSentry/" + orderToken;
            } else {
                url = "https://payments.cashfree.com/pgbillpayuiapi/exceptions/sentry/v1/androidParseDataToSentry/" + orderToken;
            }
        } else {
            String pay_session_id = params.get("payment_session_id");
            String environment = logRequest.body.environment;


            url = "https://receiver.cashfree.com/pgnextgenconsumer/analytics/external/v1/android/" + pay_session_id;
        }
        super.execute(url, logRequest, params);
    }
}
