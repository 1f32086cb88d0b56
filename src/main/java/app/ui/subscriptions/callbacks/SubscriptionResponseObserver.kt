/*
 * Turns a subscription-and-notes response into a screen change. The result is cached in the shared
 * home view model, then the fragment's isBuyFlow and isSelectFlow flags choose which directions to
 * follow. Errors always hide the spinner, but they raise a popup only while flagEnabled is true.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.navigation.directions.BuySubscriptionDirections
import app.navigation.directions.UpgradeSubscription
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.SubscriptionFragment
import app.util.helpers.AppHelpers
import com.neetho.app.R

/**
 * Handles subscription-and-notes responses in [SubscriptionFragment]:
 * Loading / Error / Success emissions, and on success stores the response,
 * pops the back stack and navigates to the next destination.
 */
internal class SubscriptionResponseObserver(
    private val fragment: SubscriptionFragment
) : (ApiResponse<SubscriptionAndNotesResponse>) -> Unit {

    override fun invoke(state: ApiResponse<SubscriptionAndNotesResponse>) {
        when (state) {
            is ApiResponse.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Error -> {
                fragment.binding.progressBar.visibility = View.GONE
                // A backend error with a non-empty message shows inline. Otherwise the generic
                // offline popup appears.
                if (fragment.flagEnabled) {
                    if (state.errorResponse.is_backend_error && !state.errorResponse.message.isNullOrEmpty()) {
                        AppHelpers.showConstraintLayoutError(
                            fragment.binding.root, "binding.root", state, fragment.requireContext(), fragment.binding.root
                        )
                    } else {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }

            is ApiResponse.Success -> {
                fragment.binding.progressBar.visibility = View.GONE
                // Unlike the extra-notes handler, null data is stored as is rather than throwing.
                fragment.homeViewModel.subscriptionAndNotes = state.data
                // Popping before navigate means the next destination replaces this one on the back
                // stack instead of stacking on top of it.
                fragment.navController.navigateUp()
                // isBuyFlow is tested first, so when both flags are true the buy directions with 2
                // win. With neither flag set, the upgrade route is taken with true.
                val action = when {
                    fragment.isBuyFlow -> BuySubscriptionDirections(2)
                    fragment.isSelectFlow -> BuySubscriptionDirections(1)
                    else -> UpgradeSubscription(true)
                }
                fragment.navController.navigate(action)
            }
        }
    }
}
