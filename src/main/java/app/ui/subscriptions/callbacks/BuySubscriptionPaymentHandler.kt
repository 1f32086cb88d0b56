/*
 * Reacts to each state of the order-creation request for a subscription purchase on
 * BuySubscriptionFragment. Loading shows the progress bar, Success picks a payment route from the
 * response channel, and Error hides the bar and shows one of two error views. The handler is a
 * plain function object, so it can be passed wherever a callback taking
 * ApiResponse<CashFreeResponse> is expected. Every state dereferences fragment.binding, so the
 * handler must run only while the fragment's view exists.
 */
package app.ui.subscriptions.callbacks

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import app.billing.CashfreeCheckout
import app.billing.openCustomTab
import app.billing.showOfflinePopup
import app.billing.showToast
import app.callbacks.SdkType
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.CashFreeResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionItem
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment
import com.cashfree.pg.core.api.CFSession
import com.neetho.app.R

internal class BuySubscriptionPaymentHandler(
    private val fragment: BuySubscriptionFragment,
    private val subscriptionItem: SubscriptionItem
) : (ApiResponse<CashFreeResponse>) -> Unit {

    override fun invoke(response: ApiResponse<CashFreeResponse>) {
        when (response) {
            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }
            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // A Success without data throws here.
                val data = response.data!!
                // Recorded before the channel is checked, so a failed route still leaves it set;
                // an amount of 499 gives ("499", "INR").
                fragment.priceAndCurrency = Pair(subscriptionItem.amount.toString(), "INR")
                // Channel strings are matched against SdkType constant names: web_sdk opens a
                // custom tab, web opens the in-app webView destination, and new_sdk or any other
                // value, null included, starts native checkout.
                when (data.channel) {
                    SdkType.web_sdk.name -> {
                        if (data.payment_link.isNullOrEmpty()) {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            // No payment screen was opened, so the returning-from-purchase flag is
                            // cleared.
                            fragment.isReturningFromPurchase = false
                        } else {
                            val customTabsIntent = CustomTabsIntent.Builder().build()
                            fragment.requireActivity().openCustomTab(customTabsIntent, Uri.parse(data.payment_link))
                        }
                    }

                    SdkType.web.name -> {
                        if (data.payment_link.isNullOrEmpty()) {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isReturningFromPurchase = false
                        } else {
                            AppHelpers.navigateWithStringArg(
                                "url",
                                data.payment_link,
                                fragment.navController,
                                R.id.webView,
                                null
                            )
                        }
                    }

                    SdkType.new_sdk.name -> {
                        if (data.payment_session_id.isNullOrEmpty() || data.order_id.isNullOrEmpty()) {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isReturningFromPurchase = false
                        } else {
                            // Starts checkout against the production environment with the session
                            // and order ids just checked.
                            CashfreeCheckout.startCheckout(fragment.requireContext(), CFSession.Environment.PRODUCTION, data.payment_session_id, data.order_id)
                        }
                    }

                    else -> {
                        if (data.payment_session_id.isNullOrEmpty() || data.order_id.isNullOrEmpty()) {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isReturningFromPurchase = false
                        } else {
                            CashfreeCheckout.startCheckout(fragment.requireContext(), CFSession.Environment.PRODUCTION, data.payment_session_id, data.order_id)
                        }

                    }
                }
            }
            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // The progress bar is hidden before this check, so it does not stay visible when
                // the fragment is inactive and no error is shown.
                if (fragment.isActive) {
                    // Non-backend errors, and backend errors without a message, get the generic
                    // offline popup; only backend errors that carry a message reach the
                    // RelativeLayout error view.
                    if (!response.errorResponse.is_backend_error || response.errorResponse.message.isNullOrEmpty()) {
                        showOfflinePopup(fragment.requireContext(), fragment.binding!!.root, fragment.resources.getString(R.string.error_message))
                    } else {
                        AppHelpers.showRelativeLayoutError(fragment.binding!!.root, "binding.root", response, fragment.requireContext(), fragment.binding!!.root)
                    }
                }
            }
        }
    }
}
