/*
 * Handles invite-list API results for the profile viewer. Loading is ignored. Errors are shown
 * only while the host is ready. A success caches the response in the home view model and copies
 * the pending-invitation and received-like counts onto ownInfo. It then either shows an invite or
 * leaves the screen.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.InvitesResponse
import com.brirafen.app.ui.home.ViewProfileFragment
import com.neetho.app.R
import app.util.helpers.AppHelpers

class InvitesObserver(private val host: ViewProfileFragment) : (ApiResponse<InvitesResponse>) -> Unit {


    override fun invoke(resource: ApiResponse<InvitesResponse>) {
        when (resource) {
            is ApiResponse.Error -> {

                // An error that arrives while the host is not ready is dropped without any
                // message.
                if (host.isReady) {
                    val errorResponse = resource.errorResponse
                    // Only a backend error with a non-empty message is shown through
                    // showConstraintLayoutError. Every other error, including a null or blank
                    // message, shows the generic error_message.
                    if (errorResponse.is_backend_error && errorResponse.message != null && errorResponse.message.isNotEmpty()) {
                        AppHelpers.showConstraintLayoutError(
                            host.binding!!.root,
                            "binding.root",
                            resource,
                            host.requireContext(),
                            host.binding!!.root
                        )
                    } else {
                        AppHelpers.showResourceSnackbar(
                           host, R.string.error_message,
                            "resources.getString(R.string.error_message)",
                            host.requireContext(),
                            host.binding!!.root
                        )
                    }
                }
            }
            is ApiResponse.Loading -> {

            }
            is ApiResponse.Success -> {
                val POSITION = ViewProfileFragment.POSITION
                // A Success must carry data. The non-null assertion throws otherwise.
                host.homeViewModel.invitesResponse = resource.data!!

                // When ownInfo is null, the counts are not copied anywhere.
                host.homeViewModel.ownInfo?.pending_invitations_count =
                    resource.data.pending_invitations_count
                host.homeViewModel.ownInfo?.likes_received_count =
                    resource.data.likes_received_count
                // The first invite is shown. With none, nothing is shown and navController.navigateUp()
                // runs instead.
                if (host.homeViewModel.invitesResponse!!.invites.isNotEmpty()) {
                    host.profile = host.homeViewModel.invitesResponse!!.invites.first()
                    host.refreshProfile()
                } else {
                    host.navController.navigateUp()
                }
            }
        }
    }
}
