package app.ui.subscriptions.callbacks

import app.billing.ActionCallback2
import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment
import d.a.a.a.l_2
import java.util.Currency

class SubscriptionPurchaseListener(private val upgradeFragment: UpgradeSubscriptionFragment): ActionCallback2{
    override fun onAction() {
        upgradeFragment.analytics.logEvent("purchases", true)
        upgradeFragment.purchaseInProgress = false
        // purchaseInProgress is cleared before the value stored by onResult is passed to
        // purchaseResult.
        upgradeFragment.purchaseResult.i(upgradeFragment.purchaseData.d())
    }

    override fun onResult(purchaseData: Pair<String, String>) {
        upgradeFragment.purchaseData.i(purchaseData)
    }

    override fun onItemsLoaded(skuList: List<l_2>) {
        upgradeFragment.skuDetails = skuList

        val planItems = upgradeFragment.planItems
        upgradeFragment.refreshPrices()
        // Prices are matched to items by index, so skuList must follow the order and length of
        // items. A bad index, an unknown currency code or a missing field falls into the catch and
        // shows the raw amount.
        planItems.i(upgradeFragment.items.mapIndexed { index, subscriptionListItem ->
            Pair(
                if (subscriptionListItem.period == 1)
                    "${subscriptionListItem.period}  ${if (subscriptionListItem.product_id.contains("week")) "Week" else "Month"}"
                else "${subscriptionListItem.period} Months",
                if (upgradeFragment.skuDetails == null || upgradeFragment.userInfo.is_indian)
                    "₹ ${subscriptionListItem.amount}"
                else
                    try {
                        if (upgradeFragment.userInfo.show_recurring_google_productids) {
                             upgradeFragment.skuDetails!![index].h?.get(0)?.a?.a?.get(0)?.a.toString()
                        } else
                            ("${Currency.getInstance(upgradeFragment.skuDetails!![index].a()?.b).symbol} ${(upgradeFragment.skuDetails!![index].a()?.a?.div(1000000))}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        subscriptionListItem.amount.toString()
                    }
            )
        })
    }
}
