/*
 * Handles the order-creation response for an upgrade from plus to premium on
 * UpgradePlusToPremiumFragment, following the same steps as the subscription purchase flow.
 * Loading shows the progress bar, Success chooses a payment route by channel, and Error hides the
 * bar and shows an error while the fragment is active. Here the subscription item may be null, and
 * backend errors appear in a ConstraintLayout error view. The fragment's binding is dereferenced
 * in every state, so the handler must run only while its view exists.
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
import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment
import com.cashfree.pg.core.api.CFSession
import com.neetho.app.R

internal class UpgradePlusPaymentHandler(
    private val fragment: UpgradePlusToPremiumFragment,
    private val subscriptionItem: SubscriptionItem?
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
                // Set before routing so it holds even if no payment screen opens; an amount of 999
                // gives ("999", "INR"), and a null item gives ("null", "INR").
                fragment.priceAndCurrency = Pair(subscriptionItem?.amount.toString(), "INR")
                // Matched against SdkType constant names: web_sdk opens a custom tab, web
                // navigates to the in-app webView with a "url" argument, and new_sdk or any other
                // value, null included, starts native checkout.
                when (data.channel) {
                    SdkType.web_sdk.name -> {
                        if (data.payment_link.isNullOrEmpty()) {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            // Nothing was opened, so the returning-from-purchase flag is cleared.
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
                        // startCheckout receives both ids, so a missing one takes the toast path
                        // instead.
                        if (data.payment_session_id.isNullOrEmpty() || data.order_id.isNullOrEmpty()) {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isReturningFromPurchase = false
                        } else {
                            CashfreeCheckout.startCheckout(
                                fragment.requireContext(),
                                CFSession.Environment.PRODUCTION,
                                data.payment_session_id,
                                data.order_id
                            )
                        }
                    }

                    else -> {
                        if (data.payment_session_id.isNullOrEmpty() || data.order_id.isNullOrEmpty()) {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isReturningFromPurchase = false
                        } else {
                            CashfreeCheckout.startCheckout(
                                fragment.requireContext(),
                                CFSession.Environment.PRODUCTION,
                                data.payment_session_id,
                                data.order_id
                            )
                        }

                    }
                }
            }
            is ApiResponse.Error -> {
                // Hidden before the active check, so the bar is cleared even when no error is
                // shown.
                fragment.binding!!.progressBar.visibility = View.GONE
                if (fragment.isActive) {
                    // Only backend errors that carry a message reach the layout error view;
                    // everything else gets the generic offline popup.
                    if (!response.errorResponse.is_backend_error || response.errorResponse.message.isNullOrEmpty()) {
                        showOfflinePopup(fragment.requireContext(), fragment.binding!!.root, fragment.resources.getString(R.string.error_message))
                    } else {
                        AppHelpers.showConstraintLayoutError(fragment.binding!!.root, "binding.root", response, fragment.requireContext(), fragment.binding!!.root)
                    }
                }
            }
        }
    }
}
