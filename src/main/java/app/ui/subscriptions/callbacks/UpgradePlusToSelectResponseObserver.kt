/*
 * Handles the plan-and-notes request for UpgradePlusToSelectFragment, then picks where the upgrade
 * continues. Success stores the response on homeViewModel and then either launches Cashfree and
 * completes paymentHelper, or pops the current screen and opens upgrade_subscription with
 * isFromSelectButtonClick set to true. Errors hide the spinner and show an offline popup on the
 * first visit only, with the backend message or the generic error text.
 */
package app.ui.subscriptions.callbacks

import android.os.Bundle
import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment
import com.neetho.app.R

class UpgradePlusToSelectResponseObserver(private val fragment: UpgradePlusToSelectFragment) :
    Function1<Any?, Unit> {
        override fun invoke(it: Any?) {
            when (it) {
            is ApiResponse.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success<*> -> {
                fragment.binding.progressBar.visibility = View.GONE
                // Stored before the gateway check, which reads it back from homeViewModel; a null
                // payload makes that check false and takes the navigation branch.
                fragment.homeViewModel.subscriptionAndNotes = it.data as SubscriptionAndNotesResponse?
                // Users who last paid through Cashfree renew there; others go to the upgrade screen
                if (fragment.homeViewModel.subscriptionAndNotes?.previous_payment_gateway == "cashfree") {
                    // The match is exact and case-sensitive, so a gateway of "Cashfree" or null
                    // goes to the else branch.
                    fragment.launchCashfree()
                    // paymentHelper is completed only on this branch; the navigation branch leaves
                    // it untouched.
                    fragment.homeViewModel.paymentHelper?.onCompleted()
                } else {
                    // navigateUp runs first, so the current screen leaves the back stack before
                    // the upgrade destination is pushed.
                    fragment.navController.navigateUp()
                    val bundle = Bundle()
                    bundle.putBoolean("isFromSelectButtonClick", true)
                    fragment.navController.navigate(R.id.upgrade_subscription, bundle, null)
                }
            }

            is ApiResponse.Error -> {
                fragment.binding.progressBar.visibility = View.GONE
                if (fragment.firstVisit) {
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
