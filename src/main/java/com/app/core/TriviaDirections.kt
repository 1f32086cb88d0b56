package com.app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import com.neetho.app.R

/**
 * Opens the trivia invite screen (R.id.start_trivia_call) from a chat, to send an invite. The
 * screen's partner name and avatar are not carried here, so it gets them empty, as it gets the
 * call fields empty from a chat; the two leading flags have no key there and are not passed on.
 */
data class TriviaDirections(
    val isFromNotification: Boolean,
    val isInviteAccepted: Boolean,
    val isOutgoingCall: Boolean,
    val partnerRefid: String,
    val conversationId: Int,
    val isAnotherRound: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.start_trivia_call

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("partner_refid", partnerRefid)
            bundle.putString("partner_name", "")
            bundle.putString("partner_avatar", "")
            bundle.putBoolean("isOutgoingCall", isOutgoingCall)
            bundle.putString("conversation_id", conversationId.toString())
            bundle.putString("request_id", "")
            return bundle
        }
}
