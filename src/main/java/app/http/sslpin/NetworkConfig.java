/*
 * Shared constants: a 10-second timeout, reused as the connect timeout, plus a retry limit and a
 * 2-second delay.
 */
package app.http.sslpin;

public final class NetworkConfig {
    public static final Integer TIMEOUT_MS = 10000;
    public static final Integer CONNECT_TIMEOUT = TIMEOUT_MS;
    public static final Integer MAX_RETRIES = 5;
    public static final Integer RETRY_DELAY_MS = 2000;
}
