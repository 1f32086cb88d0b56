/*
 * Observes an ApiResponse stream for the subscription screen and drives its progress bar and
 * follow-up loading. Loading shows the progress bar. Error hides it and shows an error on the root
 * layout only when flagEnabled is set and the error is a backend error with a non-empty message.
 * Success hides it, stores the data as the user's own info, clears cached invites and matches, and
 * marks the home data as empty. It then starts loading subscription and notes data, whose results
 * go to a SubscriptionObserver wrapping a SubscriptionResponseObserver.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.ui.subscriptions.SubscriptionFragment
import com.brirafen.app.viewmodels.HomeFragmentViewModel

class SubscriptionStateObserver(private val fragment: SubscriptionFragment) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // The cast throws ClassCastException if anything other than an ApiResponse is delivered.
        val response = result as ApiResponse<*>
        when (response) {
            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                if (fragment.flagEnabled) {
                    response.errorResponse?.takeIf { it.is_backend_error }?.let { error ->
                        error.message?.takeIf { it.isNotEmpty() }?.let {
                            val context = fragment.requireContext()
                            val root = fragment.binding!!.root
                            AppHelpers.showConstraintLayoutError(
                                root,
                                "binding.root",
                                response,
                                context,
                                root
                            )
                        }
                    }
                }
            }
            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }
            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                fragment.homeViewModel.updateOwnInfo(response.data as OwnInfo)
                fragment.homeViewModel.invitesResponse = null
                fragment.homeViewModel.combinedMatches = null
                fragment.homeViewModel.isEmpty = true
                (fragment.homeFragmentViewModelFactory.value as HomeFragmentViewModel).loadSubscriptionAndNotes()
                    .observe(fragment.viewLifecycleOwner, SubscriptionObserver(SubscriptionResponseObserver(fragment)))
            }
        }
    }
}
