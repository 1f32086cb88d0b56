/*
 * Carries a video call's partner, channel, credentials, call direction, duration and own avatar as
 * NavDirections for the start_video_call action, turning each property into one Bundle entry.
 */
package app.navigation.directions

import android.os.Bundle

import androidx.navigation.NavDirections

import com.neetho.app.R

data class StartVideoCall(
    val partnerRefId: String,
    val partnerName: String,
    val partnerAvatar: String,
    val channelName: String,
    val appId: String,
    val token: String,
    val userId: String,
    val isOutgoingCall: Boolean,
    val duration: String,
    val ownAvatar: String
) : NavDirections {
    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Stored under partner_ref_id, while StartTriviaCall writes partner_refid; each
        // destination must read the spelling its own action sends.
        bundle.putString("partner_ref_id", this.partnerRefId)
        bundle.putString("partner_name", this.partnerName)
        bundle.putString("partner_avatar", this.partnerAvatar)
        bundle.putString("channelName", this.channelName)
        bundle.putString("appId", this.appId)
        bundle.putString("token", this.token)
        bundle.putString("userId", this.userId)
        bundle.putBoolean("isOutgoingCall", this.isOutgoingCall)
        bundle.putString("duration", this.duration)
        bundle.putString("own_avatar", this.ownAvatar)
        return bundle
    }

    override val actionId: Int get() = R.id.start_video_call
}
