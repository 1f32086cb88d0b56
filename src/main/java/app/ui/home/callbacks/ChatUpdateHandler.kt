/*
 * When a Firebase auth result arrives, rebuilds the chat list, but only while the fragment still
 * has a binding.
 */
package app.ui.home.callbacks

import com.brirafen.app.ui.home.ChatFragment

class ChatUpdateHandler(
    private val fragment: ChatFragment
) : (com.google.firebase.auth.AuthResult) -> Unit {
    override fun invoke(snapshot: com.google.firebase.auth.AuthResult) {
        if (fragment.binding != null) fragment.setupChatList()
    }
}
