/*
 * Takes the response to a Cashfree payment request made while upgrading a plan and starts the
 * matching checkout. On Success it records the optional item's amount in INR as the fragment's
 * selectedPrice. It then dispatches on the channel string by comparing it with SdkType names:
 * web_sdk opens the payment link in a custom tab, web navigates to the webView destination, and
 * new_sdk or any other channel starts the Cashfree SDK checkout in production. When the field a
 * branch needs is null or empty, it shows a toast and clears purchasePending. Errors raise a popup
 * only on the first visit.
 */
package app.ui.subscriptions.callbacks

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.CashFreeResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionItem
import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment
import com.cashfree.pg.core.api.CFSession
import com.neetho.app.R
import app.billing.CashfreeCheckout
import app.billing.openCustomTab
import app.billing.showOfflinePopup
import app.billing.showToast
import app.callbacks.SdkType

class UpgradePlusPaymentObserver(
    private val upgradePlusToSelectFragment: UpgradePlusToSelectFragment,
    private val item: SubscriptionItem?
) : (ApiResponse<CashFreeResponse>) -> Unit {

    override fun invoke(response: ApiResponse<CashFreeResponse>) {
        when (response) {
            is ApiResponse.Success -> {
                upgradePlusToSelectFragment.binding!!.progressBar.visibility = View.GONE
                // The !! throws if a Success arrives with null data, since every branch below
                // reads the CashFreeResponse.
                val cashFreeResponse = response.data!!
                // Calling toString on a nullable value gives the text "null" when item is null, so
                // selectedPrice becomes Pair("null", "INR"); an amount of 299 gives Pair("299",
                // "INR").
                upgradePlusToSelectFragment.selectedPrice = Pair(item?.amount.toString(), "INR")
                // The channel is matched against enum constant names, so a null or unknown channel
                // passes the three named branches and reaches the final else.
                if (cashFreeResponse.channel == SdkType.web_sdk.name) {
                    if (!cashFreeResponse.payment_link.isNullOrEmpty()) {
                        openCustomTab(
                            upgradePlusToSelectFragment.requireActivity(),
                            CustomTabsIntent.Builder().build(),
                            Uri.parse(cashFreeResponse.payment_link)
                        )
                    } else {
                        upgradePlusToSelectFragment.apply {
                            showToast(this, getString(R.string.something_went_wrong))
                            // purchasePending is cleared only on these failure paths; the branches
                            // that open a tab, a screen or the SDK leave it as the fragment set
                            // it.
                            purchasePending = false
                        }
                    }
                } else if (cashFreeResponse.channel == SdkType.web.name) {
                    if (!cashFreeResponse.payment_link.isNullOrEmpty()) {
                        // The link is passed under the key "url", which the webView destination
                        // has to read back by the same key.
                        upgradePlusToSelectFragment.navController.navigate(
                            R.id.webView,
                            Bundle().apply { putString("url", cashFreeResponse.payment_link) },
                            null
                        )
                    } else {
                        upgradePlusToSelectFragment.apply {
                            showToast(this, getString(R.string.something_went_wrong))
                            purchasePending = false
                        }
                    }
                } else if (cashFreeResponse.channel == SdkType.new_sdk.name) {
                    // The SDK checkout needs both the session id and the order id; if either is
                    // null or empty, the toast path runs instead.
                    if (!cashFreeResponse.payment_session_id.isNullOrEmpty() && !cashFreeResponse.order_id.isNullOrEmpty() ) {
                        CashfreeCheckout.startCheckout(upgradePlusToSelectFragment.requireContext(),
                            CFSession.Environment.PRODUCTION, cashFreeResponse.payment_session_id, cashFreeResponse.order_id)

                    } else {
                        upgradePlusToSelectFragment.apply {
                            showToast(this, getString(R.string.something_went_wrong))
                            purchasePending = false
                        }
                    }

                } else {
                    // Any other channel falls back to the Cashfree SDK checkout
                    if (!cashFreeResponse.payment_session_id.isNullOrEmpty() && !cashFreeResponse.order_id.isNullOrEmpty() ) {
                        // This is the same production checkout as the new_sdk branch, guarded by
                        // the same two-field check.
                        CashfreeCheckout.startCheckout(upgradePlusToSelectFragment.requireContext(),
                            CFSession.Environment.PRODUCTION, cashFreeResponse.payment_session_id, cashFreeResponse.order_id)
                    } else {
                        upgradePlusToSelectFragment.apply {
                            showToast(this, getString(R.string.something_went_wrong))
                            purchasePending = false
                        }
                    }
                }

            }
            is ApiResponse.Error -> {
                upgradePlusToSelectFragment.binding!!.progressBar.visibility = View.GONE
                // When firstVisit is false an error only hides the progress bar, and no message is
                // shown.
                if (upgradePlusToSelectFragment.firstVisit) {
                    if (response.errorResponse.is_backend_error) {
                        val message = response.errorResponse.message
                        if (!message.isNullOrEmpty()) {
                            showOfflinePopup(
                                upgradePlusToSelectFragment.requireContext(),
                                upgradePlusToSelectFragment.binding!!.root,
                                message
                            )
                            // Returning here stops the generic popup below from appearing on top
                            // of the backend message.
                            return
                        }
                    }
                    showOfflinePopup(
                        upgradePlusToSelectFragment.requireContext(),
                        upgradePlusToSelectFragment.binding!!.root,
                        upgradePlusToSelectFragment.resources.getString(R.string.error_message)
                    )
                }
            }
            is ApiResponse.Loading -> {
                // Loading only shows the bar; both the Success and Error branches hide it.
                upgradePlusToSelectFragment.binding!!.progressBar.visibility = View.VISIBLE
            }
        }
    }
}
