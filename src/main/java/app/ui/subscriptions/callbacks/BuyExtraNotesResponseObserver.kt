/*
 * Handles each state of the extra-notes purchase call by updating the owning fragment's progress
 * bar and its popups. Loading shows the bar, and both Success and Error hide it first. On Success
 * the view model's event value is cleared to null before onPurchaseSuccess runs. On Error a popup
 * appears only when flagEnabled is true, and it uses a non-empty backend message in preference to
 * the generic error string.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment
import com.neetho.app.R
import app.billing.showOfflinePopup

class BuyExtraNotesResponseObserver(
    private val buyExtraNotesFragment: BuyExtraNotesFragment
) : (ApiResponse<Any>) -> Unit {

    override fun invoke(response: ApiResponse<Any>) {

        when (response) {
            is ApiResponse.Success -> {
                buyExtraNotesFragment.binding!!.progressBar.visibility = View.GONE
                buyExtraNotesFragment.viewModel.eventLiveData.value = null
                buyExtraNotesFragment.onPurchaseSuccess()
            }
            is ApiResponse.Error -> {
                buyExtraNotesFragment.binding!!.progressBar.visibility = View.GONE
                if (buyExtraNotesFragment.flagEnabled) {
                    // Only errors flagged as backend errors whose message is neither null nor
                    // empty show that message; every other error falls through to
                    // R.string.error_message.
                    if (response.errorResponse.is_backend_error) {
                        val message = response.errorResponse.message
                        if (!message.isNullOrEmpty()) {
                            showOfflinePopup(buyExtraNotesFragment.requireContext(), buyExtraNotesFragment.binding!!.root, message)
                            // Returning here keeps the generic popup below from being shown as
                            // well.
                            return
                        }
                    }
                    showOfflinePopup(buyExtraNotesFragment.requireContext(), buyExtraNotesFragment.binding!!.root, buyExtraNotesFragment.resources.getString(
                        R.string.error_message))
                }
            }
            is ApiResponse.Loading -> {
                buyExtraNotesFragment.binding!!.progressBar.visibility = View.VISIBLE
            }
        }
    }
}
