/*
 * Sends a chat message by passing the fragment, argument and text to ChatFragment.sendChatParams.
 */
package app.ui.home.callbacks

import com.brirafen.app.ui.home.ChatFragment

fun chatMessageSendCoroutine(chatFragment: ChatFragment, argument: String, message: String) {
    ChatFragment.sendChatParams(chatFragment, argument, message)
}
