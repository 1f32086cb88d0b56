/*
 * Handles a matches API response for MatchesFragment. On success, the returned ActiveLinkedUsers
 * are appended to the cached combined matches and the whole adapter is redrawn, and loading is
 * ignored. On error, while the fragment is attached, a non-empty backend message is shown through
 * showConstraintLayoutError, and any other error gets the generic offline popup.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.response.home.chat.ActiveLinkedUsers
import app.billing.showConstraintLayoutError
import app.billing.showOfflinePopup
import app.ui.home.MatchesFragment
import com.neetho.app.R

class MatchesResponseHandler(private val fragment: MatchesFragment) :
    (com.brirafen.app.data.model.ApiResponse<*>) -> Unit {
    override fun invoke(response: com.brirafen.app.data.model.ApiResponse<*>) {
        when (response) {
            is com.brirafen.app.data.model.ApiResponse.Loading -> {
            }

            is com.brirafen.app.data.model.ApiResponse.Success<*> -> {

                // Users are appended, not replaced. If any link in the cached chain is null,
                // nothing is added and data is not read. Otherwise data must be a non-null
                // ActiveLinkedUsers, or the cast throws.
                fragment.homeViewModel.combinedMatches?.active_linked_users?.users?.addAll((response.data!! as ActiveLinkedUsers).users)
                fragment.matchesAdapter.notifyDataSetChanged()
            }

            is com.brirafen.app.data.model.ApiResponse.Error -> {
                if (fragment.isAttached) {
                    if (response.errorResponse.is_backend_error) {
                        val errorMsg =
                            response.errorResponse.message
                        if (!errorMsg.isNullOrEmpty()) {
                            showConstraintLayoutError(
                                response,
                                fragment.requireContext(),
                                fragment.binding!!.root
                            )
                            return
                        }
                    }
                    showOfflinePopup(
                        fragment.requireContext(),
                        fragment.binding!!.root,
                        fragment.resources.getString(R.string.error_message)
                    )
                }
            }
        }
    }
}
