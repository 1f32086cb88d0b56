/*
 * Turns the request callback interface into one boolean result. onResponse reports true; onError,
 * onErrorAfterRetry, onNetworkNotConnected and onRequestCancelled each report false. The
 * constructor creates its own CardLogRequest on the given executor and keeps the payload and
 * network checker beside it. onStart and onFinish do nothing, so callers receive exactly the one
 * result that the request layer signals.
 */
package logging.response;

import event.publish.ResultCallback;
import app.http.sslpin.NetworkChecks;
import app.http.sslpin.RequestCallback;
import logging.request.CardLogRequest;
import logging.request.payload.SdkLogRequest;

import java.util.concurrent.ExecutorService;

public final class CardLogResponseHandler implements RequestCallback {

    public final CardLogRequest request;

    public final ResultCallback<Boolean> callback;

    public final NetworkChecks networkChecker;

    public final SdkLogRequest sdkLogRequest;

    public CardLogResponseHandler(SdkLogRequest sdkLogRequest, ExecutorService executorService, NetworkChecks networkChecker, ResultCallback<Boolean> callback) {
        this.request = new CardLogRequest(executorService);
        this.sdkLogRequest = sdkLogRequest;
        this.networkChecker = networkChecker;
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(byte[] response) {
        // The error body is ignored; only the failure itself reaches the callback.
        callback.onResult(false);
    }

    @Override
    public void onErrorAfterRetry() {
        callback.onResult(false);
    }

    @Override
    public void onNetworkNotConnected() {
        callback.onResult(false);
    }

    @Override
    public void onRequestCancelled() {
        callback.onResult(false);
    }

    @Override
    public void onResponse(byte[] response) {
        // Any response counts as success; its bytes are never inspected.
        callback.onResult(true);
    }

    @Override
    public void onFinish() {
    }
}
