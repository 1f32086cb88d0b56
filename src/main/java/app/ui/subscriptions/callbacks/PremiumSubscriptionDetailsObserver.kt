/*
 * Handles the request for subscription details on the premium screen: Loading shows the progress
 * bar, and Error hides it and, only for an active fragment, shows the backend message or a generic
 * offline popup. Success stores the SubscriptionAndNotesResponse on the shared home view model and
 * only then calls the fragment's observeViewModel and moves paymentHelper to position 1, so both
 * steps run after the new details are in place.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment
import com.neetho.app.R

class PremiumSubscriptionDetailsObserver(private val fragment: PremiumSubscriptionFragment) : (ApiResponse<Any?>) -> Unit {
    override fun invoke(response: ApiResponse<Any?>) {
        when (response) {
            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                if (!fragment.isActive) return
                // The backend text is used only when the error is flagged as a backend error and
                // its message is non-empty; any other error shows the localized error_message
                // string instead.
                if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                    AppHelpers.showConstraintLayoutError(
                        fragment.binding!!.rootView, "binding.root", response, fragment.requireContext(), fragment.binding!!.rootView
                    )
                } else showOfflinePopup(
                    fragment.requireContext(), fragment.binding!!.rootView, fragment.resources.getString(R.string.error_message)
                )
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // The cast is nullable, so a null payload is stored as null, but a payload of
                // another type throws.
                fragment.homeViewModel.subscriptionAndNotes = response.data as SubscriptionAndNotesResponse?
                fragment.observeViewModel()
                // The safe call skips the seek when no paymentHelper has been set on the view
                // model.
                fragment.homeViewModel.paymentHelper?.onSeek(1)
            }
        }
    }
}
