/*
 * Single-method callback that receives a ChatFragment through onChatFragmentReady.
 */
package app.ui.home.callbacks;

import com.brirafen.app.ui.home.ChatFragment;

public interface ChatFragmentReadyListener {
    void onChatFragmentReady(ChatFragment chatFragment);
}
