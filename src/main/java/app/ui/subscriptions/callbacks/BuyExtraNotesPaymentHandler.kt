/*
 * Reacts to each state of the order-creation call for an extra notes purchase and sends the result
 * to a payment screen. Loading shows the fragment's progress bar, and Error or Success hides it. A
 * Success is read as a CashFreeResponse, the item's amount is stored on the fragment, and the
 * response's channel picks the path: a custom tab or the in-app web view for a payment link, or
 * Cashfree checkout for a session and order id. If a path's required field is null or empty, a
 * toast is shown and isOrderButtonClicked is reset. The fragment's binding must be non-null
 * whenever a state arrives.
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
import com.brirafen.app.data.response.subscriptions.ExtraNoteItem
import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment
import com.cashfree.pg.core.api.CFSession
import com.neetho.app.R

/**
 * Handles the order created for an extra notes purchase and starts the
 * payment flow that matches the channel returned by the backend.
 */
class BuyExtraNotesPaymentHandler(
    private val fragment: BuyExtraNotesFragment,
    private val item: ExtraNoteItem
) : (Any?) -> Unit {
    /**
     * The when has no else branch, so any value that is not one of the three ApiResponse states is
     * ignored.
     */
    override fun invoke(it: Any?) {
        when (it) {
            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // While flagEnabled is false, errors only hide the progress bar and show no
                // message.
                if (fragment.flagEnabled) {
                    // A backend error with a non-empty message is shown in the layout through
                    // AppHelpers. Any other error gets the generic error_message popup, including
                    // a backend error with a null or empty message.
                    if (it.errorResponse.is_backend_error && !it.errorResponse.message.isNullOrEmpty()) {
                        val context = fragment.requireContext()
                        val root = fragment.binding!!.root
                        AppHelpers.showConstraintLayoutError(
                            root,
                            "binding.root",
                            it,
                            context,
                            root
                        )
                    } else {
                        fragment.requireContext().showOfflinePopup(
                            fragment.binding!!.root,
                            fragment.resources.getString(R.string.error_message)
                        )
                    }
                }
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success<*> -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // The !! and the cast throw if the data is null or is not a CashFreeResponse.
                val cashFresSubscriptionResponse = it.data!! as CashFreeResponse
                // This is set before the channel is checked, so it is stored even when the chosen
                // path then fails. The amount is kept in its string form and paired with the INR
                // currency code.
                fragment.amount = Pair(item.amount.toString(), "INR")

                // The channel must match an SdkType constant name exactly, including case. A null
                // or unmatched channel falls to the else branch.
                when (cashFresSubscriptionResponse.channel) {
                    SdkType.web_sdk.name -> {
                        if (!cashFresSubscriptionResponse.payment_link.isNullOrEmpty()) {
                            val activity = fragment.requireActivity()
                            val customTabsIntent = CustomTabsIntent.Builder().build()
                            activity.openCustomTab(
                                customTabsIntent,
                                Uri.parse(cashFresSubscriptionResponse.payment_link)
                            )
                        } else {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            // Resetting the flag lets the user press order again. Paths that start
                            // a payment leave the flag as it is.
                            fragment.isOrderButtonClicked = false
                        }
                    }

                    SdkType.web.name -> {
                        if (!cashFresSubscriptionResponse.payment_link.isNullOrEmpty()) {
                            // The url is passed as the "url" string argument to the webView
                            // destination.
                            cashFresSubscriptionResponse.payment_link?.let { url ->
                                AppHelpers.navigateWithStringArg("url", url, fragment.navController, R.id.webView, null)
                            }
                        } else {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isOrderButtonClicked = false
                        }
                    }

                    // Both new_sdk and any unmatched channel start Cashfree checkout in the
                    // production environment. Each needs both payment_session_id and order_id to
                    // be non-empty.
                    SdkType.new_sdk.name -> {
                        if (!cashFresSubscriptionResponse.payment_session_id.isNullOrEmpty() && !cashFresSubscriptionResponse.order_id.isNullOrEmpty()) {
                            CashfreeCheckout.startCheckout(
                                fragment.requireContext(),
                                CFSession.Environment.PRODUCTION,
                                cashFresSubscriptionResponse.payment_session_id,
                                cashFresSubscriptionResponse.order_id
                            )
                        } else {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isOrderButtonClicked = false
                        }
                    }

                    else -> {
                        if (!cashFresSubscriptionResponse.payment_session_id.isNullOrEmpty() && !cashFresSubscriptionResponse.order_id.isNullOrEmpty()) {
                            CashfreeCheckout.startCheckout(
                                fragment.requireContext(),
                                CFSession.Environment.PRODUCTION,
                                cashFresSubscriptionResponse.payment_session_id,
                                cashFresSubscriptionResponse.order_id
                            )
                        } else {
                            fragment.showToast(fragment.getString(R.string.something_went_wrong))
                            fragment.isOrderButtonClicked = false
                        }
                    }
                }
            }
        }
    }
}
