package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment
import com.neetho.app.R

/**
 * Handles the purchase call on the select-upgrade screen. This fragment's loader is
 * binding.progress, not progressBar.
 */
class UpgradePlusToSelectObserver3(private val fragment: UpgradePlusToSelectFragment) :
    Function1<Any?, Unit> {
        override fun invoke(it: Any?) {
            when (it) {
            is ApiResponse.Loading -> {
                fragment.binding.progress.visibility = View.VISIBLE
            }

            is ApiResponse.Success<*> -> {
                fragment.binding.progress.visibility = View.GONE
                // This runs on purchaseStatus before onPurchaseSuccess; keep that order.
                fragment.viewModel.purchaseStatus.postValue(null)
                fragment.onPurchaseSuccess()
            }

            is ApiResponse.Error -> {
                fragment.binding.progress.visibility = View.GONE
                // The popup shows only while active. Backend text is used only when it is a
                // backend error with a non-empty message.
                if (fragment.isActive) {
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
