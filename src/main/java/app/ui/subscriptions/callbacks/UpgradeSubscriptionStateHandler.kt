/*
 * Maps one request's loading, error and success states onto the upgrade screen, without reading
 * the payload. On success the shared error message is reset first, then the fragment finishes the
 * upgrade.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment
import app.util.helpers.AppHelpers
import com.neetho.app.R

/**
 * Handles loading / error / success of a request made from [UpgradeSubscriptionFragment].
 * On success it clears the error message and completes the upgrade.
 */
internal class UpgradeSubscriptionStateHandler(
    private val fragment: UpgradeSubscriptionFragment
) : (ApiResponse<*>) -> Unit {

    override fun invoke(state: ApiResponse<*>) {
        when (state) {
            is ApiResponse.Error -> {
                // The bar is hidden before the flagEnabled check, so the spinner clears even when
                // popups are suppressed.
                fragment.binding.progressBar.visibility = View.GONE
                if (fragment.flagEnabled) {
                    // Backend errors with a non-empty message show inline. Every other error shows
                    // the generic offline popup.
                    if (state.errorResponse.is_backend_error && !state.errorResponse.message.isNullOrEmpty()) {
                        AppHelpers.showConstraintLayoutError(
                            fragment.binding.root, "binding.root", state, fragment.requireContext(), fragment.binding.root
                        )
                    } else {
                        showOfflinePopup(
                            fragment.requireContext(), fragment.binding.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }

            is ApiResponse.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding.progressBar.visibility = View.GONE
                // postValue delivers later on the main thread, so finishUpgrade is called before
                // observers of errorMessage receive the null.
                fragment.homeViewModel.errorMessage.postValue(null)
                fragment.finishUpgrade()
            }
        }
    }
}
