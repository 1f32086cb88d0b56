/*
 * Receives billing callbacks for the upgrade screen and writes their outcomes into the fragment's
 * observable fields. onResult stores the latest purchase pair in purchaseData, and onAction later
 * copies it into purchaseResult, so onResult must run before onAction or the published value is
 * whatever purchaseData held before. onItemsLoaded stores the loaded product details, refreshes
 * prices, and then rebuilds planItems as one label-and-price pair per entry of items, matching
 * each entry to product details by list index.
 */
package app.ui.subscriptions.callbacks

import app.billing.ActionCallback2
import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment
import com.android.billingclient.api.ProductDetails
import java.util.Currency

class SubscriptionPurchaseListener(private val upgradeFragment: UpgradeSubscriptionFragment): ActionCallback2{
    override fun onAction() {
        upgradeFragment.eventLogger.logEvent("purchases", true)
        upgradeFragment.isProcessing = false
        // isProcessing is cleared before the value stored by onResult is passed to
        // purchaseResult.
        upgradeFragment.purchaseResult.value = upgradeFragment.purchaseData.value
    }

    override fun onResult(purchaseData: Pair<String, String>) {
        upgradeFragment.purchaseData.value = purchaseData
    }

    override fun onItemsLoaded(skuList: List<ProductDetails>) {
        upgradeFragment.skuDetails = skuList

        val planItems = upgradeFragment.planItems
        upgradeFragment.refreshPrices()
        // Each pair is a period label and a price: period 1 with a product_id containing "week"
        // gives "1  Week", and period 3 gives "3 Months". The rupee amount from items is used when
        // skuDetails is null or is_indian is set. Otherwise the store price at the same index is
        // used, and any exception, such as an index past the end of skuDetails, falls back to the
        // plain amount text.
        planItems.value = (upgradeFragment.items.mapIndexed { index, subscriptionListItem ->
            Pair(
                if (subscriptionListItem.period == 1)
                    "${subscriptionListItem.period}  ${if (subscriptionListItem.product_id.contains("week")) "Week" else "Month"}"
                else "${subscriptionListItem.period} Months",
                if (upgradeFragment.skuDetails == null || upgradeFragment.subscriptionDetails.is_indian)
                    "₹ ${subscriptionListItem.amount}"
                else
                    try {
                        // The recurring path takes the formatted price of the first pricing phase
                        // of the first offer. The one-time path joins the currency symbol with
                        // priceAmountMicros divided by 1,000,000 as a Long, so 249990000 micros
                        // gives 249 and the fraction is dropped.
                        if (upgradeFragment.subscriptionDetails.show_recurring_google_productids) {
                             upgradeFragment.skuDetails!![index].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.toString()
                        } else
                            ("${Currency.getInstance(upgradeFragment.skuDetails!![index].oneTimePurchaseOfferDetails?.priceCurrencyCode).symbol} ${(upgradeFragment.skuDetails!![index].oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1000000))}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        subscriptionListItem.amount.toString()
                    }
            )
        })
    }
}
