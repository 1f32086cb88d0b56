/*
 * Declares a single callback method that is passed a SendReplyActivity.
 */
package app.callbacks;

import com.brirafen.app.ui.SendReplyActivity;

public interface SendReplyReadyListener {
    void onSendReplyReady(SendReplyActivity activity);
}
