/*
 * Receives the subscription-and-notes load result for the plus screen. On Success the data is
 * stored on the shared homeViewModel first and setupPlanUi is called after, so the view model
 * already holds the new value when the plan UI is rebuilt. Loading and any other value do nothing,
 * and no progress indicator is touched by this handler.
 */
package app.ui.subscriptions.callbacks

import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment
import com.neetho.app.R

/**
 * Stores the loaded subscription and notes data on the view model and
 * refreshes the plan UI; errors are shown only once the fragment is initialized.
 */
class PlusSubscriptionResponseHandler(private val fragment: PlusSubscriptionFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (it) {
            is ApiResponse.Error -> {
                // While initialized is false an error is dropped silently. After that, a backend
                // error with a non-empty message shows in the layout and every other error gets
                // the generic popup.
                if (fragment.initialized) {
                    if (it.errorResponse.is_backend_error && !it.errorResponse.message.isNullOrEmpty()) {
                        val context = fragment.requireContext()
                        val root = fragment.binding!!.root
                        AppHelpers.showConstraintLayoutError(
                            root,
                            "binding.root",
                            it,
                            context,
                            root
                        )
                    } else {
                        fragment.requireContext().showOfflinePopup(
                            fragment.binding!!.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }

            is ApiResponse.Loading -> {}

            is ApiResponse.Success<*> -> {
                // The cast is to a nullable type, so null data is stored as null without throwing.
                // Data of any other type throws ClassCastException.
                fragment.homeViewModel.subscriptionAndNotes = it.data as SubscriptionAndNotesResponse?
                fragment.setupPlanUi()
            }

            else -> {}
        }
    }
}
