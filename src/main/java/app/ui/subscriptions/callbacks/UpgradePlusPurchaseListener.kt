/*
 * Bridges billing events to the upgrade fragment: onResult stores a purchase pair, and onAction
 * logs the purchase, clears the pending flag and publishes the stored pair as confirmed.
 * onItemsLoaded keeps the loaded product details and builds one (period, price) label pair per
 * subscription plan for planPricesLiveData.
 */
package app.ui.subscriptions.callbacks

import app.billing.ActionCallback2
import com.android.billingclient.api.ProductDetails
import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment
import java.util.Currency

class UpgradePlusPurchaseListener(val fragment: UpgradePlusToSelectFragment) : ActionCallback2 {
    override fun onAction() {
        fragment.eventLogger.logEvent("purchases", true)

        fragment.purchasePending = false
        // Publishes whichever pair onResult stored most recently.
        fragment.purchaseConfirmed.value = fragment.purchaseRequest.value
    }

    override fun onResult(purchaseData: Pair<String, String>) {
        fragment.purchaseRequest.value = purchaseData
    }

    override fun onItemsLoaded(skuList: List<ProductDetails>) {
        fragment.productDetails = skuList
        val plansWithPrices = fragment.planPricesLiveData
        fragment.refreshPlans()

        // Product details are looked up by the plan's index, so both lists must be in the same
        // order. A missing index or a null currency code throws, and the catch falls back to the
        // plan amount.
        val list = fragment.subscriptionPlans.withIndex().map { (index, plan) ->
            val price = if (fragment.productDetails != null && !fragment.subscriptionAndNotesResponse.is_indian) {
                try {
                    if(fragment.subscriptionAndNotesResponse.show_recurring_google_productids){
                        fragment.productDetails!![index].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.toString()
                    }else{
                        val currency = Currency.getInstance(fragment.productDetails!![index].oneTimePurchaseOfferDetails?.priceCurrencyCode)
                        // Integer division of the micros drops the fraction: 4990000 micros with a
                        // "$" symbol gives "$ 4".
                        currency.symbol + " " + fragment.productDetails!![index].oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1000000)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    plan.amount.toString()
                }
            } else {
                "₹ ${plan.amount}"
            }
            // A period of 1 gives "1  Week" if product_id contains "week" and "1  Month"
            // otherwise, with two spaces. A period of 3 gives "3 Months".
            val period = if (plan.period == 1) {
                val daily = plan.product_id.contains("week")
                val monthName = if (daily) "Week" else "Month"
                "${plan.period}  $monthName"
            } else {
                "${plan.period} Months"
            }
            period to price
        }

        plansWithPrices.value = list
    }
}
