/*
 * Stores each observed value, cast to Boolean, as the chat fragment's showErrors flag.
 */
package app.ui.home.callbacks

import com.brirafen.app.ui.home.ChatFragment

class ChatFlagObserver(private val fragment: ChatFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.showErrors = value as Boolean
    }
}
