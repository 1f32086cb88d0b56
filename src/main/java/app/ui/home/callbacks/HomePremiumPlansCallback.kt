/*
 * Billing callback that runs when Google Play product details arrive. It stores them as
 * premiumList, picks the plus plan list that matches the user's settings into premiumItems, and
 * starts another BillingManager initialization for those product ids, with PlusSkuCallback as the
 * callback. onResult and onAction do nothing. An empty product list or a null subscriptionAndNotes
 * leaves premiumItems unchanged and starts no further initialization.
 */
package app.ui.home.callbacks

import app.billing.ActionCallback2
import app.billing.BillingManager
import com.brirafen.app.ui.home.HomeFragment

class HomePremiumPlansCallback(
    private val fragment: HomeFragment
) : ActionCallback2 {

    override fun onResult(pair: kotlin.Pair<String, String>) {

    }

    override fun onAction() {
    }

    override fun onItemsLoaded(skuList: List<com.android.billingclient.api.ProductDetails>) {
        if (skuList.isNotEmpty()) {
            fragment.homeViewModel.premiumList = skuList.toMutableList()
            println("Premium List : ${fragment.homeViewModel.premiumList}")
            val lplans = fragment.homeViewModel.subscriptionAndNotes

            if (lplans != null) {
                // is_indian picks the cashfree list. Otherwise, show_recurring_google_productids
                // chooses recurring Google Play plans over non-recurring ones, and show_weekly
                // switches each case to plus_plans_weekly. Example: is_indian false, recurring
                // true and weekly false gives plus_plans.googleplay_recurring_plans.
                fragment.homeViewModel.premiumItems = if(lplans.is_indian){
                    if(lplans.show_weekly) lplans.plus_plans_weekly.cashfree_plans_v1
                    else lplans.plus_plans.cashfree_plans_v1
                } else {
                    if(lplans.show_recurring_google_productids){
                        if(lplans.show_weekly) lplans.plus_plans_weekly.googleplay_recurring_plans
                        else lplans.plus_plans.googleplay_recurring_plans
                    }else {
                        if(lplans.show_weekly) lplans.plus_plans_weekly.non_recurring_plans
                        else lplans.plus_plans.non_recurring_plans
                    }
                }

                val list = fragment.homeViewModel.premiumItems.map { it.product_id }
                BillingManager.initialize(
                    fragment.requireContext(),
                    fragment.homeViewModel.userId,
                    list,
                    lplans.show_recurring_google_productids,
                    false,
                    false,
                    PlusSkuCallback(fragment)
                )
            }
        }
    }
}
