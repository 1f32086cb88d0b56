/*
 * Starts payment for a subscription upgrade from the server's CashFreeResponse. Loading shows the
 * progress bar, and Error hides it and shows a message only when the fragment's flagEnabled is
 * true. Success records the item's price in INR on the fragment and then picks a checkout route
 * from body.channel: "web_sdk" opens payment_link in a Custom Tab, "web" opens it in the in-app
 * webView destination, and "new_sdk" or any other channel starts the Cashfree SDK in the
 * production environment. When the fields a route needs are missing, a toast appears and
 * fragment.isProcessing is set back to false; when a route launches, isProcessing is left as it
 * was.
 */
package app.ui.subscriptions.callbacks

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import app.billing.CashfreeCheckout
import app.billing.openCustomTab
import app.billing.showOfflinePopup
import app.billing.showToast
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.CashFreeResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionItem
import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment
import com.cashfree.pg.core.api.CFSession
import com.neetho.app.R

/**
 * item is the plan being paid for and is read only for its amount; it may be null.
 */
class UpgradeSubscriptionPaymentObserver(private val fragment: UpgradeSubscriptionFragment, private val item: SubscriptionItem?) :
    (ApiResponse<Any?>) -> Unit {
    override fun invoke(response: ApiResponse<Any?>) {
        when (response) {
            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // Errors are gated by flagEnabled here, where the other subscription screens use
                // isActive.
                if (!fragment.flagEnabled) return
                if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                    AppHelpers.showConstraintLayoutError(
                        fragment.binding!!.rootView, "binding.root", response, fragment.requireContext(), fragment.binding!!.rootView
                    )
                } else
                    showOfflinePopup(
                        fragment.requireContext(), fragment.binding!!.rootView, fragment.resources.getString(R.string.error_message)
                    )
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // The cast is non-null, so a null or differently typed payload throws before any
                // route is chosen.
                val body = response.data as CashFreeResponse
                // Example: an item amount of 499 gives ("499", "INR"); a null item gives ("null",
                // "INR"), because toString on a null receiver returns "null".
                fragment.priceAndCurrency = item?.amount.toString() to "INR"
                when {
                    // The branches are checked in order, so a null channel matches none of the
                    // named values and falls through to else.
                    body.channel == "web_sdk" -> {
                        if (!body.payment_link.isNullOrEmpty()) {
                            // A default Custom Tab is built with no toolbar colour or other
                            // options.
                            val customTabsIntent = CustomTabsIntent.Builder().build()

                            // Open the Custom Tab
                            fragment.requireActivity().openCustomTab(customTabsIntent, Uri.parse(body.payment_link))
                        } else {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isProcessing = false
                        }
                    }

                    body.channel == "web" -> {
                        if (!body.payment_link.isNullOrEmpty()) {
                            // payment_link goes to the webView destination as the string argument
                            // "url", with no nav options.
                            AppHelpers.navigateWithStringArg(
                                "url", body.payment_link, fragment.navController, R.id.webView, null
                            )
                        } else {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isProcessing = false
                        }
                    }

                    body.channel == "new_sdk" -> {
                        // The SDK needs both payment_session_id and order_id; if either is null or
                        // empty, checkout is not started.
                        if (!body.payment_session_id.isNullOrEmpty() && !body.order_id.isNullOrEmpty()) {
                            CashfreeCheckout.startCheckout(
                                fragment.requireContext(),
                                CFSession.Environment.PRODUCTION,
                                body.payment_session_id, body.order_id
                            )
                        } else {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isProcessing = false
                        }
                    }

                    // Any other channel also goes through the Cashfree SDK
                    else -> {
                        // This branch repeats the new_sdk checks and call, so unknown channels
                        // behave exactly like "new_sdk".
                        if (!body.payment_session_id.isNullOrEmpty() && !body.order_id.isNullOrEmpty()) {
                            CashfreeCheckout.startCheckout(
                                fragment.requireContext(),
                                CFSession.Environment.PRODUCTION,
                                body.payment_session_id, body.order_id
                            )
                        } else {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isProcessing = false
                        }
                    }
                }
            }
        }
    }
}
