package app.ui.home.callbacks

import com.brirafen.app.ui.home.ChatFragment

class ChatUpdateHandler(
    private val fragment: ChatFragment
) : (d.g.d.u.d_2) -> Unit {
    override fun invoke(snapshot: d.g.d.u.d_2) {
        // Skipped while binding is null, so list setup never runs without a view.
        if (fragment.binding != null) fragment.setupChatList()
    }
}
