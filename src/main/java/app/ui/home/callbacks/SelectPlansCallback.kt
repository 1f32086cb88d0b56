/*
 * Billing callback for the select plans. When product details arrive, it stores them as
 * selectList, picks the subscription plan list that fits the user's settings into selectItems, and
 * initializes BillingManager again with those product ids, passing results to
 * HomePremiumPlansCallback. That callback then loads the plus plans, so the two run as a chain:
 * select plans first, then premium plans. onResult and onAction do nothing. An empty product list
 * or a null subscriptionAndNotes ends the chain here.
 */
package app.ui.home.callbacks

import app.billing.ActionCallback2
import app.billing.BillingManager
import com.brirafen.app.ui.home.HomeFragment

// Select plans billing callback
class SelectPlansCallback(
    private val fragment: HomeFragment
) : ActionCallback2 {

    override fun onResult(pair: kotlin.Pair<String, String>) {

    }

    override fun onAction() {

    }

    override fun onItemsLoaded(skuList: List<com.android.billingclient.api.ProductDetails>) {
        if (skuList.isNotEmpty()) {
            fragment.homeViewModel.selectList = skuList.toMutableList()
            println("Select List : ${fragment.homeViewModel.selectList}")
            val lplans = fragment.homeViewModel.subscriptionAndNotes

            if (lplans != null) {
                // Same three-way choice as for the plus plans, but it reads subscription_plans and
                // subscription_plans_with_weekly.
                fragment.homeViewModel.selectItems = if(lplans.is_indian){
                    if(lplans.show_weekly) lplans.subscription_plans_with_weekly.cashfree_plans_v1
                    else lplans.subscription_plans.cashfree_plans_v1
                } else {
                    if(lplans.show_recurring_google_productids){
                        if(lplans.show_weekly) lplans.subscription_plans_with_weekly.googleplay_recurring_plans
                        else lplans.subscription_plans.googleplay_recurring_plans
                    } else {
                        if(lplans.show_weekly) lplans.subscription_plans_with_weekly.non_recurring_plans
                        else lplans.subscription_plans.non_recurring_plans
                    }
                }

                val list = fragment.homeViewModel.selectItems.map { it.product_id }
                BillingManager.initialize(
                    fragment.requireContext(),
                    fragment.homeViewModel.userId,
                    list,
                    lplans.show_recurring_google_productids,
                    false,
                    false,
                    HomePremiumPlansCallback(fragment)
                )
            }
        }
    }
}
