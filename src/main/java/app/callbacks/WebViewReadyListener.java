/*
 * Declares a single callback method that is passed a WebViewFragment.
 */
package app.callbacks;

import com.brirafen.app.ui.WebViewFragment;

public interface WebViewReadyListener {
    void onWebViewReady(WebViewFragment fragment);
}
