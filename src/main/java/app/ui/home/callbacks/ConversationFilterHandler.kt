/*
 * Handles the result of a request tied to one conversation. It shows the progress bar while
 * loading and hides it otherwise. On error it shows a snackbar, but only if the fragment's
 * showErrors flag allows it. On success it removes every linked user and message with this
 * conversation ID from the cached combined matches, then pops the back stack.
 */
package app.ui.home.callbacks

import android.view.View
import com.app.core.utils.Utils
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ChatFragment
import com.neetho.app.R

class ConversationFilterHandler(private val fragment: ChatFragment, private val conversationId: String) : Function1<ApiResponse<*>, Unit> {
    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                if (fragment.showErrors) {
                    // The server's message is used only for a backend error with a non-empty
                    // message; any other error shows the generic string.
                    if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                        Utils.showSnackbar(
                            fragment.requireContext(),
                            fragment.binding!!.root,
                            response.errorResponse.message!!
                        )
                    } else {
                        Utils.showSnackbar(
                            fragment.requireContext(),
                            fragment.binding!!.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // If combinedMatches is null, the safe-call assignment is skipped and its right
                // side is never evaluated. IDs are compared as strings, so a conversation_id of 42
                // matches a conversationId of "42".
                fragment.homeViewModel.combinedMatches?.active_linked_users?.users =
                    fragment.homeViewModel.combinedMatches!!.active_linked_users.users.filter { conversationId != it.conversation_id.toString() }.toMutableList()
                fragment.homeViewModel.combinedMatches?.conversations?.messages =
                    fragment.homeViewModel.combinedMatches!!.conversations.messages.filter { conversationId != it.conversation_id.toString() }.toMutableList()
                fragment.navController.popBackStack()
            }

            else -> {}
        }
    }
}
