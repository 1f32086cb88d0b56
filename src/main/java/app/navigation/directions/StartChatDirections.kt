/*
 * Describes navigation along the start_chat action and packs the partner's identity, the user's
 * own identity, the conversation id and a set of permission and call flags into a Bundle. The
 * navigation component reads actionId and arguments when these directions are passed to navigate,
 * and toString lists every field with a label.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import app.util.helpers.AppHelpers
import com.neetho.app.R

data class StartChatDirections(
  val partnerName: String,
  val ownRefId: String,
  val partnerRefId: String,
  val ownAvatar: String,
  val partnerAvatar: String,
  val conversationId: Int,
  val isVerified: Boolean,
  val canSendMessage: Boolean,
  val hasSubscription: Boolean,
  val isLinkedConnection: Boolean,
  val otherVideoCallEnabled: Boolean,
  val ownVideoCallEnabled: Boolean,
  val canStartTrivia: Boolean,
  val isInitiator: Boolean,
  val otherAudioCallEnabled: Boolean,
  val ownAudioCallEnabled: Boolean
) : NavDirections {
  public override val actionId: Int = R.id.start_chat

  /**
   * A new Bundle is built on each read, holding five strings, one int and ten booleans. Most keys
   * are snake_case, but isLinkedConnection and isInitiator keep camelCase, and the four call-flag
   * keys end in "_anabled". The destination must read these exact keys. Otherwise
   * Bundle.getBoolean returns its default instead of the value passed here.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("partner_name", this.partnerName)
      result.putString("own_ref_id", this.ownRefId)
      result.putString("partner_ref_id", this.partnerRefId)
      result.putString("own_avatar", this.ownAvatar)
      result.putString("partner_avatar", this.partnerAvatar)
      result.putInt("conversation_id", this.conversationId)
      result.putBoolean("is_verified", this.isVerified)
      result.putBoolean("can_send_message", this.canSendMessage)
      result.putBoolean("has_subscription", this.hasSubscription)
      result.putBoolean("isLinkedConnection", this.isLinkedConnection)
      result.putBoolean("other_video_call_anabled", this.otherVideoCallEnabled)
      result.putBoolean("own_video_call_anabled", this.ownVideoCallEnabled)
      result.putBoolean("can_start_trivia", this.canStartTrivia)
      result.putBoolean("isInitiator", this.isInitiator)
      result.putBoolean("other_audio_call_anabled", this.otherAudioCallEnabled)
      result.putBoolean("own_audio_call_anabled", this.ownAudioCallEnabled)
      return result
    }

  /**
   * The labels for the four call flags read "Anabled", matching the Bundle keys rather than the
   * property names.
   */
  override fun toString(): String {
    return AppHelpers.appendBoolChar(
        AppHelpers.newBuilder("StartChat(partnerName=").append(partnerName).append(", ownRefId=").append(ownRefId)
          .append(", partnerRefId=").append(partnerRefId).append(", ownAvatar=").append(ownAvatar).append(", partnerAvatar=")
          .append(partnerAvatar).append(", conversationId=").append(conversationId).append(", isVerified=").append(isVerified)
          .append(", canSendMessage=").append(canSendMessage).append(", hasSubscription=").append(hasSubscription)
          .append(", isLinkedConnection=").append(isLinkedConnection).append(", otherVideoCallAnabled=").append(otherVideoCallEnabled)
          .append(", ownVideoCallAnabled=").append(ownVideoCallEnabled).append(", canStartTrivia=").append(canStartTrivia)
          .append(", isInitiator=").append(isInitiator).append(", otherAudioCallAnabled=").append(otherAudioCallEnabled)
          .append(", ownAudioCallAnabled="), this.ownAudioCallEnabled, ')')
  }
}
