/*
 * Describes a profile to open through the start_view_profile action: the refId plus flags and
 * positions about where the request came from, copied into a Bundle when Navigation reads the
 * arguments.
 */
package app.navigation.directions

import android.os.Bundle

import androidx.navigation.NavDirections

import com.neetho.app.R

data class StartViewProfile(
    val sendInvite: Boolean,
    val ownProfile: Boolean,
    val isConnection: Boolean,
    val refId: String,
    val conversationId: Int,
    val isFromInvites: Boolean,
    val isLikedUser: Boolean,
    val replyId: Int,
    val invitesProfilePosition: Int,
    val isFromSelect: Boolean,
    val position: Int
) : NavDirections {
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putBoolean("sendInvite", this.sendInvite)
        bundle.putBoolean("ownProfile", this.ownProfile)
        bundle.putBoolean("isConnection", this.isConnection)
        bundle.putString("refId", this.refId)
        bundle.putInt("conversationId", this.conversationId)
        bundle.putBoolean("isFromInvites", this.isFromInvites)
        bundle.putBoolean("isLikedUser", this.isLikedUser)
        bundle.putInt("reply_id", this.replyId)
        bundle.putInt("invitesProfilePosition", this.invitesProfilePosition)
        bundle.putBoolean("isFromSelect", this.isFromSelect)
        bundle.putInt("position", this.position)
        return bundle
    }

    /**
     * Held in a field set at construction rather than computed on each read. Because it is
     * declared in the class body, it is left out of data class equals.
     */
    override val actionId: Int = R.id.start_view_profile
}
