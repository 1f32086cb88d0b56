/*
 * Handles a page of conversations for the matches screen. Errors raise a snackbar while the
 * fragment is attached. A success appends the received messages to the cached combined matches and
 * redraws the whole adapter, and Loading is ignored.
 */
package app.ui.home.callbacks

import app.ui.home.MatchesFragment
import com.app.core.utils.Utils
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.chat.Conversations
import com.neetho.app.R

class MatchesResponseHandler2(private val fragment: MatchesFragment) : Function1<ApiResponse<*>, Unit> {
    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Error -> {
                if (fragment.isAttached) {
                    // The server's own message is shown only for a non-empty backend error; every
                    // other error falls back to the generic string.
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

            is ApiResponse.Success -> {
                // The payload is cast to Conversations. If the cached matches, conversations or
                // messages are null, nothing is appended, but the adapter is still notified.
                fragment.homeViewModel.combinedMatches?.conversations?.messages?.addAll((response.data as Conversations).messages)
                fragment.matchesAdapter.notifyDataSetChanged()
            }

            else -> {}
        }
    }
}
