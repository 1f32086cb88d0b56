/*
 * Updates the upgrade fragment as a purchase call moves through its loading, success and error
 * states. The progress bar is shown on Loading and hidden on both other states, and Success then
 * calls onPurchaseSuccess. On Error a popup appears only when firstVisit is true, using a
 * non-empty backend message when one exists and the generic error string otherwise.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment
import com.neetho.app.R
import app.billing.showOfflinePopup

class UpgradePlusResponseObserver2(
    private val upgradePlusToSelectFragment: UpgradePlusToSelectFragment
) : (ApiResponse<Any>) -> Unit {

    override fun invoke(response: ApiResponse<Any>) {

        when (response) {
            is ApiResponse.Success -> {
                upgradePlusToSelectFragment.binding!!.progressBar.visibility = View.GONE
                upgradePlusToSelectFragment.onPurchaseSuccess()
            }
            is ApiResponse.Error -> {
                upgradePlusToSelectFragment.binding!!.progressBar.visibility = View.GONE
                if (upgradePlusToSelectFragment.firstVisit) {
                    if (response.errorResponse.is_backend_error) {
                        val message = response.errorResponse.message
                        if (!message.isNullOrEmpty()) {
                            showOfflinePopup(upgradePlusToSelectFragment.requireContext(), upgradePlusToSelectFragment.binding!!.root, message)
                            // Returning here keeps the generic popup below from also being shown
                            // over the backend message.
                            return
                        }
                    }
                    showOfflinePopup(upgradePlusToSelectFragment.requireContext(), upgradePlusToSelectFragment.binding!!.root, upgradePlusToSelectFragment.resources.getString(R.string.error_message))
                }
            }
            is ApiResponse.Loading -> {
                upgradePlusToSelectFragment.binding!!.progressBar.visibility = View.VISIBLE
            }
        }
    }
}
