/*
 * Reacts to each state of the accept-trivia request: Loading shows the fragment's spinner, and
 * Error and Success hide it. A successful response with a true status stops the fragment's
 * countdown, copies the round and questions onto the fragment and resets the labels. It then sets
 * this side's started flag under firebaseRoot, and ShowWaitingForPartner runs only once that write
 * succeeds.
 */
package app.trivia.ui.nav

import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.trivia.AcceptTriviaRequest
import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment

class AcceptTriviaObserver(private val fragment: TriviaAudioCallFragment) : (ApiResponse<AcceptTriviaRequest?>) -> Unit {
    override fun invoke(response: ApiResponse<AcceptTriviaRequest?>) {
        when (response) {
            is ApiResponse.Success -> {
                fragment.hideLoading()
                response.data!!.apply {
                    // A false status only hides the spinner, and the countdown is not cancelled.
                    if (status) {
                        fragment.countDownTimerCall.cancel()
                        fragment.binding!!.run {
                            textViewTrivia.text = "TRIVIA"
                            // The call duration is read but not kept
                            agora_details.duration
                            fragment.roundNumber = round_number
                            fragment.questionList = question_list
                            textViewCount.text = "1/7"

                            fragment.firebaseRoot.run {
                                // Each side writes its own flag, chosen by whether this user
                                // placed the call.
                                val userValue = if (fragment.args.isOutgoingCall) "has_initiator_started_call" else "has_receiver_started_call"
                                child(userValue).setValue(true)
                                    .addOnSuccessListener(SuccessListenerAdapter(ShowWaitingForPartner(fragment)))
                            }
                        }
                    }
                }
            }
            is ApiResponse.Error -> {
                fragment.hideLoading()
            }
            is ApiResponse.Loading -> {
                fragment.showLoading()
            }
        }
    }
}
