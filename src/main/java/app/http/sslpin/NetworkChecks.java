/*
 * Lets callers tell the HTTP classes whether a network connection exists before a request starts.
 */
package app.http.sslpin;

public interface NetworkChecks {
    public boolean isNetworkConnected();
}
