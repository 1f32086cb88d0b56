/*
 * Single-method callback that receives a DiscoverFragment through onVerificationStarted.
 */
package app.ui.home.callbacks;

public interface VerificationListener {
    void onVerificationStarted(DiscoverFragment discoverFragment);
}
