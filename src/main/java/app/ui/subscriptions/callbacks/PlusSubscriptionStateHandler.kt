/*
 * Maps one request's loading, error and success states onto the plus-subscription screen. The
 * payload type is left open with a star projection, and its data is never read.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment
import app.util.helpers.AppHelpers
import com.neetho.app.R

/**
 * Handles loading / error / success of a request made from [PlusSubscriptionFragment].
 * On success it clears the error message and completes the purchase.
 */
internal class PlusSubscriptionStateHandler(
    private val fragment: PlusSubscriptionFragment
) : (ApiResponse<*>) -> Unit {

    override fun invoke(state: ApiResponse<*>) {
        when (state) {
            is ApiResponse.Error -> {
                // The bar is hidden before the initialized check, so the spinner clears even when
                // no popup is shown.
                fragment.binding!!.progressBar.visibility = View.GONE
                if (fragment.initialized) {
                    // Backend errors with a non-empty message show inline. All other errors show
                    // the generic offline popup.
                    if (state.errorResponse.is_backend_error && !state.errorResponse.message.isNullOrEmpty()) {
                        AppHelpers.showConstraintLayoutError(
                            fragment.binding!!.root, "binding.root", state, fragment.requireContext(), fragment.binding!!.root
                        )
                    } else {
                        showOfflinePopup(
                            fragment.requireContext(), fragment.binding!!.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // postValue delivers later on the main thread, so onPurchaseCompleted is called
                // before observers of errorMessage receive the null.
                fragment.homeViewModel.errorMessage.postValue(null)
                PlusSubscriptionFragment.onPurchaseCompleted(fragment)
            }
        }
    }
}
