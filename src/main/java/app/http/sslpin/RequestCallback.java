/*
 * Receives request progress; PostPinnedRequest calls onStart first and onFinish last on every
 * path.
 */
package app.http.sslpin;

public interface RequestCallback {
    void onStart();

    void onNetworkNotConnected();

    void onResponse(byte[] response);

    void onError(byte[] response);

    void onRequestCancelled();

    void onErrorAfterRetry();

    void onFinish();
}
