/*
 * Feeds a Firebase typing flag into chatViewModel.typingState through postValue, which can be
 * called from any thread. An absent or null value posts false.
 */
package app.ui.home.callbacks

import com.brirafen.app.ui.home.ChatFragment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class ChatSnapshotListener(
    private val fragment: ChatFragment
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val isTyping = snapshot.getValue(Boolean::class.java) ?: false
        fragment.chatViewModel.typingState.postValue(isTyping)
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
