/*
 * Drives UpgradePlusToSelectFragment's progress bar and outcome from each ApiResponse state.
 * Success first clears viewModel.purchaseLiveData and then calls onPurchaseSuccess. An error shows
 * an offline popup only while firstVisit is true.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment
import com.neetho.app.R

/**
 * Handles the purchase call on the select-upgrade screen.
 */
class UpgradePlusToSelectObserver3(private val fragment: UpgradePlusToSelectFragment) :
    Function1<Any?, Unit> {
        override fun invoke(it: Any?) {
            when (it) {
            is ApiResponse.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success<*> -> {
                fragment.binding.progressBar.visibility = View.GONE
                // Posting null empties the stored result, so a later observer receives null, which
                // matches no branch, rather than the same success again.
                fragment.viewModel.purchaseLiveData.postValue(null)
                fragment.onPurchaseSuccess()
            }

            is ApiResponse.Error -> {
                fragment.binding.progressBar.visibility = View.GONE
                if (fragment.firstVisit) {
                    // Example: is_backend_error true with a null message shows
                    // R.string.error_message, not the backend text.
                    if (it.errorResponse.is_backend_error && !it.errorResponse.message.isNullOrEmpty()) {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding.root,
                            it.errorResponse.message!!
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
        }
    }
}
