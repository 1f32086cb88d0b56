package com.brirafen.app.ui.home.trivia

import app.billing.showOfflinePopup
import app.navigation.directions.StartTriviaAudioCallDirections
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.VideoCallResponse
import com.brirafen.app.data.response.trivia.AcceptTriviaRequest
import com.brirafen.app.data.response.trivia.Question
import com.brirafen.app.data.response.trivia.SendTriviaRequest

// Results of the trivia invite's three requests.

/**
 * Opens the trivia call for the round that was just set up. The sender starts it as the outgoing
 * side, waiting there for the partner.
 */
private fun TriviaInviteFragment.openTriviaCall(
    isOutgoingCall: Boolean,
    agora: VideoCallResponse,
    helpText: String,
    questions: List<Question>,
    roundNumber: Int,
    requestId: String
) {
    navController.navigate(
        StartTriviaAudioCallDirections(
            inviteArgs.partnerRefid,
            inviteArgs.partnerName,
            inviteArgs.partnerAvatar,
            agora.channel_name,
            agora.app_id,
            agora.agora_token,
            agora.uid.toString(),
            isOutgoingCall,
            agora.duration.toString(),
            inviteArgs.ownAvatar.ifEmpty { homeViewModel.avatar ?: "" },
            helpText,
            inviteArgs.conversationId,
            questions.toTypedArray(),
            roundNumber,
            requestId.ifEmpty { inviteArgs.requestId }
        )
    )
}

/**
 * Sending the invite: on success the sender goes into the trivia call to wait for the partner;
 * a refused invite shows the server's message.
 */
class InviteSendCallback(private val fragment: TriviaInviteFragment) : (ApiResponse<SendTriviaRequest>) -> Unit {
    override fun invoke(response: ApiResponse<SendTriviaRequest>) {
        when (response) {
            is ApiResponse.Loading -> fragment.showLoading(true)
            is ApiResponse.Success -> {
                fragment.showLoading(false)
                val data = response.data ?: return
                if (data.status) {
                    fragment.openTriviaCall(true, data.agora_details, data.help_text, data.question_list,
                        data.round_number, data.request_id)
                } else if (!data.message.isNullOrEmpty()) {
                    fragment.binding?.let { showOfflinePopup(fragment.requireContext(), it.root, data.message) }
                }
            }
            is ApiResponse.Error -> {
                fragment.showLoading(false)
                fragment.showError(response)
            }
        }
    }
}

/**
 * Accepting the invite: the first round's questions and channel come back and the trivia call
 * opens; an expired invite closes the screen.
 */
class InviteAcceptCallback(private val fragment: TriviaInviteFragment) : (ApiResponse<AcceptTriviaRequest>) -> Unit {
    override fun invoke(response: ApiResponse<AcceptTriviaRequest>) {
        when (response) {
            is ApiResponse.Loading -> fragment.showLoading(true)
            is ApiResponse.Success -> {
                fragment.showLoading(false)
                val data = response.data ?: return
                if (data.status) {
                    fragment.openTriviaCall(false, data.agora_details, data.help_text, data.question_list,
                        data.round_number, data.request_id)
                } else {
                    fragment.navController.navigateUp()
                }
            }
            is ApiResponse.Error -> {
                fragment.showLoading(false)
                fragment.showError(response)
            }
        }
    }
}

/**
 * Declining the invite closes the screen once the server has it.
 */
class InviteDeclineCallback(private val fragment: TriviaInviteFragment) : (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Loading -> fragment.showLoading(true)
            is ApiResponse.Success<*> -> {
                fragment.showLoading(false)
                fragment.navController.navigateUp()
            }
            is ApiResponse.Error -> {
                fragment.showLoading(false)
                fragment.showError(response)
            }
        }
    }
}
