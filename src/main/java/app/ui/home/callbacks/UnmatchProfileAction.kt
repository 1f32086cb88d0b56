/*
 * Sends an unmatch request whose map holds only conversation_id. It converts the repository flow
 * to LiveData and passes each emitted response to a ConversationFilterHandler bound to the same
 * conversation id, observed for the fragment's view lifecycle.
 */
package app.ui.home.callbacks

import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.brirafen.app.ui.home.ChatFragment

/**
 * Unmatches the partner of the given conversation and observes the server response.
 */
class UnmatchProfileAction(
    private val fragment: ChatFragment,
    private val conversationId: String
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            val request = hashMapOf("conversation_id" to this@UnmatchProfileAction.conversationId)
            chatViewModel.repository.unmatchProfile(request).asLiveData().observe(
                viewLifecycleOwner,
                Observer(ConversationFilterHandler(fragment, this@UnmatchProfileAction.conversationId))
            )
        }
    }
}
