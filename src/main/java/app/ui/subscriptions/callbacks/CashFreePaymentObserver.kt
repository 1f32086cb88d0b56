/*
 * Turns each state of a Cashfree order request into screen changes on PremiumSubscriptionFragment:
 * a spinner while loading, an offline popup on error, and on success a payment opened the way the
 * response's channel asks. Routing compares channel with SdkType names. It hands payment_link to a
 * custom tab or to the in-app web view, or hands payment_session_id and order_id to
 * CashfreeCheckout. Every route checks its fields first and, if any is missing, shows a toast and
 * clears isReturningFromPurchase instead.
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
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment
import com.cashfree.pg.core.api.CFSession
import com.neetho.app.R

class CashFreePaymentObserver(private val fragment: PremiumSubscriptionFragment, private val item: SubscriptionItem) : Function1<Any?, Unit> {
    override fun invoke(resource: Any?) {
        // Values that are none of the three states, null included, match no branch and are
        // ignored; binding must be non-null for the rest, as !! throws otherwise.
        when (resource) {
            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success<*> -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // The success payload must be a CashFreeResponse; any other type throws
                // ClassCastException here.
                val response = resource.data as CashFreeResponse
                // Recorded before routing, so it stays set even when the routing ends in a toast;
                // the currency is always INR, whatever the plan.
                fragment.priceAndCurrency = Pair(item.amount.toString(), "INR")
                // The backend picks how the payment is opened: custom tab, in-app web view or the Cashfree SDK
                when {
                    response.channel == SdkType.web_sdk.name -> {
                        if (!response.payment_link.isNullOrEmpty()) {
                            openCustomTab(
                                fragment.requireActivity(),
                                CustomTabsIntent.Builder().build(),
                                Uri.parse(response.payment_link)
                            )
                        } else {
                            // No payment screen was opened, so the flag is reset; each route
                            // repeats this toast and reset when its fields are missing.
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isReturningFromPurchase = false
                        }
                    }

                    response.channel == SdkType.web.name -> {
                        if (!response.payment_link.isNullOrEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("url", response.payment_link)
                            fragment.navController.navigate(R.id.webView, bundle, null)
                        } else {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isReturningFromPurchase = false
                        }
                    }

                    response.channel == SdkType.new_sdk.name -> {
                        if (!response.payment_session_id.isNullOrEmpty() && !response.order_id.isNullOrEmpty()) {
                            // Starts the SDK checkout against the PRODUCTION environment; both ids
                            // must be non-empty, so one empty id is enough to reach the toast.
                            CashfreeCheckout.startCheckout(
                                fragment.requireContext(),
                                CFSession.Environment.PRODUCTION,
                                response.payment_session_id,
                                response.order_id
                            )
                        } else {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isReturningFromPurchase = false
                        }
                    }

                    else -> {
                        // A channel matching none of the three names, null included, gets the same
                        // SDK checkout and the same field check as new_sdk.
                        if (!response.payment_session_id.isNullOrEmpty() && !response.order_id.isNullOrEmpty()) {
                            CashfreeCheckout.startCheckout(
                                fragment.requireContext(),
                                CFSession.Environment.PRODUCTION,
                                response.payment_session_id,
                                response.order_id
                            )
                        } else {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isReturningFromPurchase = false
                        }
                    }
                }
            }

            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // The spinner is hidden either way, but the popup appears only while isActive is
                // true.
                if (fragment.isActive) {
                    // The backend text is used only when is_backend_error is set and message is
                    // non-empty; a backend error whose message is "" falls to the generic
                    // R.string.error_message.
                    if (resource.errorResponse.is_backend_error && !resource.errorResponse.message.isNullOrEmpty()) {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding!!.root,
                            resource.errorResponse.message!!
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
