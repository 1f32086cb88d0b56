/*
 * Drives the profile screen after an action request. It shows the progress bar while loading, and
 * on error hides it and shows a snackbar when the fragment is ready. On success it updates cached
 * lists and navigates according to fromDestination, the screen that opened the profile. Any value
 * outside the named cases just pops one back-stack entry.
 */
package app.ui.home.callbacks

import android.view.View
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ViewProfileFragment
import com.neetho.app.R

class ViewProfileResponseHandler2(private val fragment: ViewProfileFragment) : Function1<ApiResponse<*>, Unit> {
    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Error -> {
                fragment.binding!!.progrssBar.visibility = View.GONE
                // The snackbar appears only while isReady is set, and the server message is used
                // only for a non-empty backend error.
                if (fragment.isReady) {
                    if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                        AppHelpers.showSnackbar(
                            fragment.requireContext(),
                            fragment.binding!!.root,
                            response.errorResponse.message!!
                        )
                    } else {
                        AppHelpers.showSnackbar(
                            fragment.requireContext(),
                            fragment.binding!!.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progrssBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding!!.progrssBar.visibility = View.GONE
                when (fragment.fromDestination) {
                    "Passed" -> {
                        // The profile is removed from the cached list by equality, and nothing is
                        // removed if the list is null.
                        fragment.homeViewModel.recentPasses?.users?.remove(fragment.profile)
                        fragment.navController.popBackStack()
                    }

                    "Requested" -> {
                        fragment.homeViewModel.requestedUsers?.users?.remove(fragment.profile)
                        fragment.navController.popBackStack()
                    }

                    "Invites" -> {
                        fragment.refresh()
                    }
                    "Chat" -> {
                        // Clearing combinedMatches discards the cached chat data, and the
                        // connection count drops by one (for example, 5 becomes 4). The pop stops
                        // at homeFragment and keeps it.
                        fragment.homeViewModel.combinedMatches = null
                        fragment.homeViewModel.ownInfo?.total_connections_count =
                            fragment.homeViewModel.ownInfo?.total_connections_count!! - 1
                        fragment.navController.popBackStack(R.id.homeFragment, false)
                    }

                    "Discover" -> {
                        // Only the last cached discover user is removed; it is not matched against
                        // the profile.
                        fragment.homeViewModel.discoverResponse?.users?.removeLast()
                        fragment.navController.popBackStack(R.id.homeFragment, false)
                    }
                    "Select" -> {
                        // selectCount grows by one per success (for example, 2 becomes 3), and the
                        // screen refreshes in place without navigating.
                        fragment.selectCount += 1
                        fragment.refresh()
                    }
                    else -> {
                        fragment.navController.popBackStack()
                    }
                }
            }

            else -> {}
        }
    }
}
