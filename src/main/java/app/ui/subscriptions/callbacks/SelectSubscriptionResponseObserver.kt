/*
 * Handles the plan-and-notes request for SelectSubscriptionFragment. While it runs, the spinner
 * shows. On success the response is stored on the shared homeViewModel, then the fragment's
 * observeViewModel is called, and then paymentHelper, when present, is told the step is complete.
 * Errors hide the spinner and, on the first visit only, show an offline popup with the backend
 * message or the generic error text.
 */
package app.ui.subscriptions.callbacks

import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment
import com.neetho.app.R

class SelectSubscriptionResponseObserver(private val fragment: SelectSubscriptionFragment) :
    Function1<Any?, Unit> {
        override fun invoke(it: Any?) {
            when (it) {
            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success<*> -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // The nullable cast keeps a null payload as null, but a payload of any other type
                // throws ClassCastException.
                fragment.homeViewModel.subscriptionAndNotes = it.data as SubscriptionAndNotesResponse?
                fragment.observeViewModel()
                // Runs after the data is stored and observeViewModel is called; the safe call
                // skips it when paymentHelper is null.
                fragment.homeViewModel.paymentHelper?.onCompleted()
            }

            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                if (fragment.firstVisit) {
                    if (it.errorResponse.is_backend_error && !it.errorResponse.message.isNullOrEmpty()) {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding!!.root,
                            it.errorResponse.message!!
                        )
                    } else {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding!!.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }
        }
    }
}
