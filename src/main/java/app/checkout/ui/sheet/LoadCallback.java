/*
 * Callback run once a merchant logo load has finished, whether it succeeded or failed.
 */
package app.checkout.ui.sheet;

public interface LoadCallback {
    void onDone();
}
