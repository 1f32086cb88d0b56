/*
 * Handles each invites-page API response for InvitesFragment. Errors show an offline popup when
 * showErrors is set, and loading is ignored. On success, the page is appended to
 * homeViewModel.invitesResponse and the lists are repopulated. The cached invitesResponse must
 * already exist, because the success branch dereferences it with !!.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.InvitesResponse
import com.neetho.app.R
import app.billing.showOfflinePopup

class InvitesResponseHandler(
    private val invitesFragment: InvitesFragment
) : (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Error -> {
                if (invitesFragment.showErrors) {
                    with(invitesFragment) {
                        // A backend error with a non-empty message shows that message as given;
                        // any other error falls back to the generic error string.
                        if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                            showOfflinePopup(
                                requireContext(),
                                binding!!.root,
                                response.errorResponse.message.toString()
                            )
                        } else {
                            showOfflinePopup(
                                requireContext(),
                                binding!!.root,
                                resources.getString(R.string.error_message)
                            )
                        }
                    }
                }
            }

            is ApiResponse.Loading -> {
            }

            is ApiResponse.Success -> {
                invitesFragment.homeViewModel.invitesResponse!!.run {
                    // The cursor is stored so the next request continues after this page, and
                    // users are appended rather than replaced, so pages accumulate.
                    nextCursor = (response.data!! as InvitesResponse).nextCursor
                }
                invitesFragment.homeViewModel.invitesResponse!!.run {
                    users.addAll((response.data as InvitesResponse).users)
                }
                invitesFragment.populateLists()
            }
        }
    }
}
