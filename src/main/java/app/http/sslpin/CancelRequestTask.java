/*
 * Runnable that cancels the request's HTTP call, and does nothing when that request has no api.
 */
package app.http.sslpin;

public final class CancelRequestTask
implements Runnable {
    public final NetworkRequest request;

    public CancelRequestTask(NetworkRequest networkRequest) {
        request = networkRequest;
    }

    @Override
    public void run() {
       if (request.api != null) {
           request.api.cancel();
       }
    }
}
