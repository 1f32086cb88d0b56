/*
 * Counts request attempts and pauses between them: each waitBeforeRetry call uses up one attempt
 * and throws once none remain, so N attempts allow N tries with N minus 1 sleeps.
 */
package app.http.sslpin;

import app.util.helpers.AppHelpers;

public class RetryPolicy {
    public static final int maxAttempts = NetworkConfig.MAX_RETRIES;
    /**
     * Read through intValue, so the delay is limited to the int range before widening to long.
     */
    public static final long retryInterval = NetworkConfig.RETRY_DELAY_MS.intValue();
    public final int totalAttempts;
    public final long intervalMillis;
    public int remainingAttempts;

    public RetryPolicy() {
        this.totalAttempts = maxAttempts;
        this.remainingAttempts = maxAttempts;
        this.intervalMillis = retryInterval;
    }

    public void waitBeforeRetry() throws Exception {
        // The count drops before the check, so the call that exhausts the attempts throws without
        // sleeping.
        remainingAttempts--;
        if (!hasRetriesLeft()) {
            throw new Exception(AppHelpers.newBuilder("Retry Failed: Total ").append(totalAttempts).append(" attempts made at interval ")
                    .append(intervalMillis).append("ms").toString());
        }
        // An interrupt ends the wait early and is passed to the caller; the interrupt status is
        // restored.
        try {
            Thread.sleep(intervalMillis);
            return;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw e;
        }
    }

    public boolean hasRetriesLeft() {
        return remainingAttempts > 0;
    }
}
