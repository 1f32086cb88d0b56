/*
 * Opens the chat with a tapped matched user from the matches list. A user with neither premium nor
 * select subscription is first shown the rate-app dialog once, and that call returns without
 * opening the chat. An unread match is cleared locally, reported to the server, and its list row
 * is refreshed. The chat is then opened with arguments built from the match and the view model.
 */
package app.ui.home.callbacks

import app.navigation.directions.StartChatDirections
import app.billing.showDialogSafely
import app.ui.home.MatchesFragment
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.response.home.chat.MatchedUser

class MatchesInitialiseCoroutine(
    private val matchesFragment: MatchesFragment,
    private val matchedUser: MatchedUser,
    private val matchIndex: Int,
) {
    suspend fun invokeSuspend() {
        val viewModel = matchesFragment.homeViewModel

        with(matchesFragment) {
            if (!viewModel.hasPremiumSubscription && !viewModel.hasSelectSubscription) {
                // Example for a non-subscriber: on the first tap the flag is false, so it is set,
                // the dialog shows and the method returns. On the second tap the flag is true and
                // the chat opens.
                when (dataStore.getValue(DataStore.SHOW_LIKED_LOCK, false)) {
                    true -> {}

                    false -> {
                        dataStore.setValue(DataStore.SHOW_LIKED_LOCK, true)
                        rateAppDialog.showDialogSafely(childFragmentManager, "Rate the app")
                        return
                    }
                }
            }

            if (matchedUser.unread) {
                // The flag is cleared before the server call, so the refreshed row shows as read
                // whatever the server replies.
                matchedUser.unread = false
                viewModel.ownInfo?.let { info ->
                    info.total_connections_count -= 1
                }
                // The response is observed with an empty block, so its result is not used here.
                matchesViewModel.markChatRead(
                    matchedUser.ref_id
                ).observe(
                    viewLifecycleOwner
                ) {}
                // matchIndex must be this user's adapter position, or the wrong row is redrawn.
                matchesAdapter.notifyItemChanged(matchIndex)
            }

            viewModel.isEmpty = matchedUser.can_send_message

            val isVerified = viewModel.isVerified
            // All call flags are passed as false and isLinkedConnection as true. Trivia is allowed
            // only when both trivia mode and the match permit it.
            val args = StartChatDirections(
                partnerName = matchedUser.first_name,
                ownRefId = viewModel.ref.orEmpty(),
                partnerRefId = matchedUser.ref_id,
                ownAvatar = viewModel.avatar.orEmpty(),
                partnerAvatar = matchedUser.avatar,
                conversationId = matchedUser.conversation_id,
                isVerified = isVerified,
                canSendMessage = matchedUser.can_send_message,
                hasSubscription = viewModel.hasPremiumSubscription || viewModel.hasSelectSubscription,
                isLinkedConnection = true,
                otherVideoCallEnabled = false,
                ownVideoCallEnabled = false,
                canStartTrivia = (viewModel.isTriviaMode && matchedUser.can_start_trivia),
                isInitiator = matchedUser.is_initiator,
                otherAudioCallEnabled = false,
                ownAudioCallEnabled = false
            )
            with(navController) { navigate(args) }
        }
    }
}
