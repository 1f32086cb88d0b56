/*
 * Packages a trivia call's details (partner, channel, credentials, call direction, duration,
 * conversation id and request id) into a NavDirections for the start_trivia_call action.
 * Navigation hands each field to the destination as one Bundle entry.
 */
package app.navigation.directions

import android.os.Bundle

import androidx.navigation.NavDirections

import com.neetho.app.R

data class StartTriviaCall(
    val partnerRefid: String,
    val partnerName: String,
    val partnerAvatar: String,
    val channelName: String,
    val appId: String,
    val token: String,
    val userId: String,
    val isOutgoingCall: Boolean,
    val duration: String,
    val ownAvatar: String,
    val conversationId: String,
    val requestId: String
) : NavDirections {
    /**
     * Builds a new Bundle on every read. Each key string must match the name the destination
     * reads, so renaming a key on only one side drops that value.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("partner_refid", this.partnerRefid)
        bundle.putString("partner_name", this.partnerName)
        bundle.putString("partner_avatar", this.partnerAvatar)
        bundle.putString("channelName", this.channelName)
        bundle.putString("appId", this.appId)
        bundle.putString("token", this.token)
        bundle.putString("userId", this.userId)
        bundle.putBoolean("isOutgoingCall", this.isOutgoingCall)
        bundle.putString("duration", this.duration)
        bundle.putString("own_avatar", this.ownAvatar)
        bundle.putString("conversation_id", this.conversationId)
        bundle.putString("request_id", this.requestId)
        return bundle
    }

    override val actionId: Int get() = R.id.start_trivia_call
}
