/*
 * Handles a recent-passes page for the requested screen. Errors show a message, loading is
 * ignored, and success appends users and stores the two next-page cursors.
 */
package app.ui.home.menu.actions

import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.RecentPassResponse
import com.brirafen.app.ui.home.menu.RequestedFragment
import com.neetho.app.R

class RecentPassResultHandler(private val fragment: RequestedFragment) : (ApiResponse<*>) -> Unit {

    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Error -> {
                // Errors are dropped once the fragment is inactive.
                if (!fragment.isActive) return

                // Only a backend error with a non-empty message shows that message. Any other
                // error gets the generic offline popup.
                if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                    AppHelpers.showConstraintLayoutError(requireNotNull(fragment.binding).root, "binding.root", response, fragment.requireContext(), requireNotNull(fragment.binding).root)
                } else {
                    showOfflinePopup(fragment.requireContext(), requireNotNull(fragment.binding).root, fragment.resources.getString(R.string.error_message))
                }
            }

            is ApiResponse.Loading -> {
            }

            is ApiResponse.Success -> {
                // If recentPasses is null, the new users are discarded, but the cursors are still
                // kept on the fragment.
                fragment.homeViewModel.recentPasses?.users?.addAll((requireNotNull(response.data) as RecentPassResponse).users)
                fragment.nextCursor1 = (requireNotNull(response.data) as RecentPassResponse).nextCursor_1
                fragment.nextCursor2 = (requireNotNull(response.data) as RecentPassResponse).nextCursor_2

                fragment.homeViewModel.recentPasses?.nextCursor_1 = fragment.nextCursor1
                fragment.homeViewModel.recentPasses?.nextCursor_2 = fragment.nextCursor2
                // The progress row stays while either cursor is non-null. For example, cursors
                // (null, "a") keep it shown, and (null, null) hides it.
                fragment.requestedAdapter.showProgress = fragment.nextCursor1 != null || fragment.nextCursor2 != null
                fragment.requestedAdapter.notifyDataSetChanged()
            }
        }
    }
}
