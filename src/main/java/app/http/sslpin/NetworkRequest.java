/*
 * Base for concrete requests. It binds an identifier, a content type, an HTTP verb object and an
 * executor, and runs the call off the caller's thread. The execute overloads fill in defaults:
 * empty headers, body logging on and no pins. They end in the five-argument form, which configures
 * the shared api object and submits api.execute to the executor. Set the network checks and the
 * callback before the submitted task runs, because the task reads those fields only when it
 * executes.
 */
package app.http.sslpin;

import event.log.Logger;
import event.publish.Describable;
import event.publish.JsonConvertible;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class NetworkRequest
        implements Describable {

    public final ExecutorService executorService;
    public final HttpRequestBase api;

    private final ContentType contentType;
    private final String identifier;

    private NetworkChecks networkChecks;
    private RequestCallback responseListener;

    public NetworkRequest(
            String identifier, ContentType contentType,
            HttpRequestBase api, ExecutorService executorService) {

        this.identifier = identifier;
        this.contentType = contentType;
        this.api = api;
        this.executorService = executorService;
    }

    public void cancel() {
        // Each cancel gets its own single-thread executor, so cancelling never waits behind
        // requests queued on executorService; shutdown still lets the submitted task finish.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new CancelRequestTask(this));
        executor.shutdown();
    }

    public void execute(String url, JsonConvertible params) {
        execute(url, params, Collections.emptyMap());
    }

    public String getIdentifier() {
        return identifier;
    }

    public NetworkChecks getNetworkChecks() {
        return networkChecks;
    }

    public RequestCallback getResponseListener() {
        return responseListener;
    }

    public void setNetworkChecks(NetworkChecks networkChecks) {
        this.networkChecks = networkChecks;
    }

    public void setResponseListener(RequestCallback callback) {
        this.responseListener = callback;
    }

    public void execute(String url, JsonConvertible params, Map<String, String> headers) {
        execute(url, params, headers, true);
    }

    public void execute(String url, JsonConvertible params, Map<String, String> headers,
                        boolean logBody) {
        execute(url, params, headers, logBody, new HashSet<String>());
    }

    public void execute(String url, JsonConvertible params, Map<String, String> headers,
                        boolean logBody, Set<String> pins) {
        try {
            api.logBody = logBody;
            // Pins are added to the api's set and never removed here, so they accumulate over
            // repeated calls.
            if (!pins.isEmpty()) {
                api.pins.addAll(pins);
            }
            executorService.execute(() ->
                    api.execute(url, contentType, headers, params,
                            networkChecks, responseListener));
        } catch (Exception ex) {
            Logger.getInstance().error("NetworkRequest",
                    new StringBuilder("Failed to execute network request for : ")
                            .append(getDescription())
                            .append(" : ")
                            .append(ex)
                            .toString());
        }
    }
}
