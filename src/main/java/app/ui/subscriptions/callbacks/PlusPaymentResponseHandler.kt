/*
 * Handles the response to a Plus payment request for PlusSubscriptionFragment and, on success,
 * opens the payment in the way the backend's channel names. The channel string is compared with
 * SdkType names: web_sdk opens payment_link in a Custom Tab, web navigates to the in-app webView
 * destination, and new_sdk or any other value starts a Cashfree checkout. When a needed field is
 * missing, a toast replaces the payment screen and keepBinding is cleared. Errors hide the
 * progress bar and show a popup only when the fragment is initialized.
 */
package app.ui.subscriptions.callbacks

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import app.billing.CashfreeCheckout
import app.billing.openCustomTab
import app.billing.showOfflinePopup
import app.billing.showToast
import app.callbacks.SdkType
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.CashFreeResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionItem
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment
import com.cashfree.pg.core.api.CFSession
import com.neetho.app.R

class PlusPaymentResponseHandler(
    private val fragment: PlusSubscriptionFragment,
    private val item: SubscriptionItem
) : (ApiResponse<Any?>) -> Unit {

    override fun invoke(response: ApiResponse<Any?>) {
        when (response) {
            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // The unchecked cast throws if Success carries anything other than a
                // CashFreeResponse.
                val cashFreeResponse = response.data as CashFreeResponse
                // The price is recorded before the channel is checked, so it is set even when no
                // payment screen opens; an amount whose toString() is "499" gives ("499", "INR"),
                // and the currency is always fixed.
                fragment.priceAndCurrency =
                    item.amount.toString() to "INR"
                // The channel returned by the backend decides how the payment is opened
                if (cashFreeResponse.channel == SdkType.web_sdk.name) {
                    // isNullOrEmpty treats a missing link and an empty link alike as failure, so
                    // Uri.parse only ever receives a non-empty string.
                    if (cashFreeResponse.payment_link.isNullOrEmpty()) {
                        showToast(fragment, fragment.getString(R.string.something_went_wrong))
                        // keepBinding is set to false only on these failure paths; the paths that
                        // open a payment leave it unchanged.
                        fragment.keepBinding = false
                    } else {
                        val intent = CustomTabsIntent.Builder().build()
                        openCustomTab(
                            fragment.requireActivity(),
                            intent,
                            Uri.parse(cashFreeResponse.payment_link)
                        )
                    }
                } else if (cashFreeResponse.channel == SdkType.web.name) {
                    if (cashFreeResponse.payment_link.isNullOrEmpty()) {
                        showToast(fragment, fragment.getString(R.string.something_went_wrong))
                        fragment.keepBinding = false
                    } else {
                        // The link is passed in the navigation arguments under the key "url", with
                        // no NavOptions.
                        fragment.navController.navigate(
                            R.id.webView,
                            Bundle().apply { putString("url", cashFreeResponse.payment_link) },
                            null
                        )
                    }
                } else if (cashFreeResponse.channel == SdkType.new_sdk.name) {
                    // Checkout needs both ids; if either one is null or empty, it is not started.
                    if (cashFreeResponse.payment_session_id.isNullOrEmpty() || cashFreeResponse.order_id.isNullOrEmpty()) {
                        showToast(fragment, fragment.getString(R.string.something_went_wrong))
                        fragment.keepBinding = false
                    } else {
                        CashfreeCheckout.startCheckout(
                            context = fragment.requireContext(),
                            environment = CFSession.Environment.PRODUCTION,
                            sessionId = cashFreeResponse.payment_session_id,
                            orderId = cashFreeResponse.order_id
                        )
                    }
                } else {
                    // A channel that matches none of the three names, including null, falls
                    // through to the same checks and checkout as new_sdk.
                    if (cashFreeResponse.payment_session_id.isNullOrEmpty() || cashFreeResponse.order_id.isNullOrEmpty()) {
                        showToast(fragment, fragment.getString(R.string.something_went_wrong))
                        fragment.keepBinding = false
                    } else {
                        CashfreeCheckout.startCheckout(
                            context = fragment.requireContext(),
                            environment = CFSession.Environment.PRODUCTION,
                            sessionId = cashFreeResponse.payment_session_id,
                            orderId = cashFreeResponse.order_id
                        )
                    }
                }
            }

            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // When initialized is false, an error only hides the progress bar; otherwise the
                // backend message is shown if it is flagged and non-empty, else the generic
                // error_message string.
                if (fragment.initialized) {
                    if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding!!.root,
                            response.errorResponse.message!!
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
