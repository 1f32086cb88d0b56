/*
 * Describes navigation along the start_trivia_audio_call action. It carries the audio-call values
 * plus trivia round data: help text, conversation id, the question list, the round number and a
 * request id. The navigation component reads actionId and arguments when these directions are
 * passed to navigate.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import app.util.helpers.AppHelpers
import com.brirafen.app.data.response.trivia.Question
import com.neetho.app.R

data class StartTriviaAudioCallDirections(
  val partnerRefid: String,
  val partnerName: String,
  val partnerAvatar: String,
  val channelName: String,
  val appId: String,
  val token: String,
  val uid: String,
  val isOutgoingCall: Boolean,
  val duration: String,
  val ownAvatar: String,
  val helpText: String,
  val conversationId: String,
  val questionList: Array<Question>,
  val roundNumber: Int,
  val requestId: String
) : NavDirections {
  public override val actionId: Int = R.id.start_trivia_audio_call

  /**
   * A new Bundle is built on each read. Unlike the plain audio call, the partner key here is
   * "partner_refid" and the user key is "uid". conversation_id is stored as a string here, while
   * the chat directions store it as an int.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("partner_refid", this.partnerRefid)
      result.putString("partner_name", this.partnerName)
      result.putString("partner_avatar", this.partnerAvatar)
      result.putString("channelName", this.channelName)
      result.putString("appId", this.appId)
      result.putString("token", this.token)
      result.putString("uid", this.uid)
      result.putBoolean("isOutgoingCall", this.isOutgoingCall)
      result.putString("duration", this.duration)
      result.putString("own_avatar", this.ownAvatar)
      result.putString("help_text", this.helpText)
      result.putString("conversation_id", this.conversationId)
      // The questions are stored as a Parcelable array, so Question must be Parcelable, and the
      // destination reads them back as an array under "questionList".
      result.putParcelableArray("questionList", this.questionList)
      result.putInt("round_number", this.roundNumber)
      result.putString("request_id", this.requestId)
      return result
    }

  /**
   * contentToString prints the questions themselves rather than the array's identity.
   */
  override fun toString(): String {
    return AppHelpers.appendStringChar(
        AppHelpers.newBuilder("StartTriviaAudioCall(partnerRefid=").append(partnerRefid).append(", partnerName=")
          .append(partnerName).append(", partnerAvatar=").append(partnerAvatar).append(", channelName=").append(channelName).append(", appId=")
          .append(appId).append(", token=").append(token).append(", uid=").append(uid).append(", isOutgoingCall=").append(isOutgoingCall)
          .append(", duration=").append(duration).append(", ownAvatar=").append(ownAvatar).append(", helpText=").append(helpText)
          .append(", conversationId=").append(conversationId).append(", questionList=").append(questionList.contentToString())
          .append(", roundNumber=").append(roundNumber).append(", requestId="), this.requestId, ')')
  }
}
