/*
 * Receives billing events for UpgradePlusToPremiumFragment. onResult stores a purchase pair as
 * pending. onAction logs a purchases event, clears the return flag and copies whatever pending
 * pair is stored into purchaseCompleteLiveData. onItemsLoaded saves the product details, refreshes
 * the views and publishes one period and price pair per subscription plan.
 */
package app.ui.subscriptions.callbacks

import app.billing.ActionCallback2
import com.android.billingclient.api.ProductDetails
import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment
import java.util.Currency

class UpgradePlusBillingListener(private val fragment: UpgradePlusToPremiumFragment) :
    ActionCallback2 {
    override fun onAction() {
        fragment.eventLogger.logEvent("purchases", true)
        fragment.isReturningFromPurchase = false
        fragment.purchaseCompleteLiveData.value = fragment.pendingPurchaseLiveData.value
    }

    override fun onResult(purchaseData: Pair<String, String>) {
        fragment.pendingPurchaseLiveData.value = purchaseData
    }

    override fun onItemsLoaded(skuList: List<ProductDetails>) {
        fragment.skuDetails = skuList
        val planItemsLiveData = fragment.planItemsLiveData
        fragment.refreshViews()
        val planItems = fragment.subscriptionPlans.withIndex().map { (i, plan) ->
            val amount =
                if (fragment.skuDetails == null || fragment.subscriptionInfo.is_indian) "₹ ${plan.amount}"
                else
                    try {
                        // Recurring products use the already formatted price of the first pricing
                        // phase of the first offer. One-time products build the currency symbol
                        // plus whole units, e.g. 12990000 micros becomes 12 because Long division
                        // drops the fraction.
                        if (fragment.subscriptionInfo.show_recurring_google_productids) fragment.skuDetails!![i].subscriptionOfferDetails?.get(
                            0
                        )
                            ?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.toString()
                        else
                            Currency.getInstance(fragment.skuDetails!![i].oneTimePurchaseOfferDetails?.priceCurrencyCode)?.symbol + " ${
                                fragment.skuDetails!![i].oneTimePurchaseOfferDetails?.priceAmountMicros?.div(
                                    1000000
                                )
                            }"
                    } catch (e: Exception) {
                        // Any exception, such as fewer products than plans, falls back to the bare
                        // plan amount with no currency symbol.
                        e.printStackTrace()
                        plan.amount.toString()
                    }

            // Period 1 reads Week or Month depending on whether product_id contains week; any
            // other period is in months, e.g. 6 gives 6 Months.
            val period = if (plan.period == 1) {
                "${plan.period}  ${if (plan.product_id.contains("week")) "Week" else "Month"}"
            } else {
                "${plan.period} Months"
            }

            Pair(period, amount)
        }
        planItemsLiveData.value = planItems
    }
}
