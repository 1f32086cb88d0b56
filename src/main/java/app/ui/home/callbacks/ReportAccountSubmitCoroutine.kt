/*
 * Submits a report/block request built from params and reacts to the ApiResponse stream it
 * returns. The handler shows the progress bar on Loading and hides it otherwise, and it pops an
 * offline popup on errors. On success it drops the reported user from the cached data of the
 * screen named by args.fromDestination, then navigates back.
 */
package app.ui.home.callbacks

import android.view.View
import androidx.lifecycle.asLiveData
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ReportAccountFragment
import com.neetho.app.R
import app.billing.showOfflinePopup

class ReportAccountSubmitCoroutine(
    private val fragment: ReportAccountFragment,
    private val params: HashMap<String, String>
) {
    fun run() {
        // Observing asLiveData with viewLifecycleOwner stops delivery once the view is destroyed,
        // which matters because every handler branch dereferences fragment.binding with !!.
        fragment.viewModel.repository.reportBlockProfile(params).asLiveData()
            .observe(fragment.viewLifecycleOwner, ReportAccountResponseHandler(fragment))
    }

    private class ReportAccountResponseHandler(
        private val fragment: ReportAccountFragment
    ) : (ApiResponse<*>) -> Unit {
        override fun invoke(response: ApiResponse<*>) {
            when (response) {
                is ApiResponse.Error -> {
                    with(fragment.binding!!) {
                        progressBar.visibility = View.GONE
                    }
                    if (fragment.showErrors) {
                        with(fragment) {
                            // A backend-flagged error with text shows that text; anything else
                            // shows the generic error string.
                            if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                                showOfflinePopup(
                                    requireContext(),
                                    binding!!.root,
                                    response.errorResponse.message.toString()
                                )
                            } else {
                                showOfflinePopup(
                                    requireContext(), binding!!.root,
                                    resources.getString(R.string.error_message)
                                )
                            }
                        }
                    }
                }

                is ApiResponse.Loading -> {
                    with(fragment.binding!!) {
                        // Loading is the only state that shows the bar, so a later Error or
                        // Success always clears it.
                        progressBar.visibility = View.VISIBLE
                    }
                }

                is ApiResponse.Success -> {
                    with(fragment.binding!!) {
                        progressBar.visibility = View.GONE
                    }
                    // Each origin prunes its own cached list so the reported user is gone on
                    // return.
                    when (fragment.args.fromDestination) {
                        "Passed" -> {
                            // Users match on general_information.ref against args.refId; inclusive
                            // false stops at recentPassFragment and keeps it on the stack.
                            val user =
                                fragment.homeViewModel.recentPasses?.users?.find { it.general_information.ref == fragment.args.refId }
                            fragment.homeViewModel.recentPasses?.users?.remove(user)
                            fragment.navController.popBackStack(R.id.recentPassFragment, false)
                        }

                        "Requested" -> {
                            // Same pruning for requested users, returning to requestedFragment.
                            val user =
                                fragment.homeViewModel.requestedUsers?.users?.find { it.general_information.ref == fragment.args.refId }
                            fragment.homeViewModel.requestedUsers?.users?.remove(user)
                            fragment.navController.popBackStack(R.id.requestedFragment, false)
                        }

                        "Chat" -> {
                            // Active links are rebuilt by filter into a new mutable list without
                            // the entries whose ref_id equals refId.
                            fragment.homeViewModel.combinedMatches?.active_linked_users?.run {
                                users = fragment.homeViewModel.combinedMatches!!.active_linked_users.users.filter {
                                        user ->
                                    fragment.args.refId != user.ref_id
                                }.toMutableList()
                            }
                            // Conversations with that ref_id are dropped the same way.
                            fragment.homeViewModel.combinedMatches?.conversations?.run {
                                messages = fragment.homeViewModel.combinedMatches!!.conversations.messages.filter {
                                        message ->
                                    fragment.args.refId != message.ref_id
                                }.toMutableList()
                            }
                            // The count goes down by one to match the removed link; a null ownInfo
                            // skips this step.
                            fragment.homeViewModel.ownInfo?.run {
                                total_connections_count -= 1
                            }
                            fragment.navController.popBackStack(R.id.homeFragment, false)
                        }

                        "Discover" -> {
                            // A set downloadHelper replaces navigation; the screen pops only when
                            // none is set.
                            if (fragment.homeViewModel.downloadHelper != null)
                                fragment.homeViewModel.downloadHelper?.run()
                            else fragment.navController.popBackStack()
                        }

                        "Invites" -> {
                            // Invites follows the Discover rule above.
                            if (fragment.homeViewModel.downloadHelper != null)
                                fragment.homeViewModel.downloadHelper?.run()
                            else fragment.navController.popBackStack()
                        }

                        else -> {
                            // Any other origin just navigates up.
                            fragment.navController.navigateUp()
                        }
                    }
                }
            }
        }
    }
}
