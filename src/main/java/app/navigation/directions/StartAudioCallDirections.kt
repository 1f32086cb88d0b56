/*
 * Describes navigation along the start_audio_call action and packs ten call values into a Bundle
 * for the destination. The navigation component reads actionId and arguments when these directions
 * are passed to navigate. Because this is a data class, equality and copy cover all ten fields.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import app.util.helpers.AppHelpers
import com.neetho.app.R

data class StartAudioCallDirections(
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
  public override val actionId: Int = R.id.start_audio_call

  /**
   * A new Bundle is built on each read. The keys mix snake_case and camelCase, and the destination
   * must read exactly these spellings and types. isOutgoingCall is the only boolean.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("partner_ref_id", this.partnerRefId)
      result.putString("partner_name", this.partnerName)
      result.putString("partner_avatar", this.partnerAvatar)
      result.putString("channelName", this.channelName)
      result.putString("appId", this.appId)
      result.putString("token", this.token)
      result.putString("userId", this.userId)
      result.putBoolean("isOutgoingCall", this.isOutgoingCall)
      result.putString("duration", this.duration)
      result.putString("own_avatar", this.ownAvatar)
      return result
    }

  override fun toString(): String {
    return AppHelpers.appendStringChar(
        AppHelpers.newBuilder("StartAudioCall(partnerRefId=").append(partnerRefId).append(", partnerName=").append(partnerName)
          .append(", partnerAvatar=").append(partnerAvatar).append(", channelName=").append(channelName).append(", appId=").append(appId)
          .append(", token=").append(token).append(", userId=").append(userId).append(", isOutgoingCall=").append(isOutgoingCall)
          .append(", duration=").append(duration).append(", ownAvatar="), this.ownAvatar, ')')
  }
}
