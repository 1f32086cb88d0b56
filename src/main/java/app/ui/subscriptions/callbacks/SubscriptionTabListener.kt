package app.ui.subscriptions.callbacks

import com.brirafen.app.ui.subscriptions.SubscriptionFragment
import com.google.android.material.tabs.TabLayout

/**
 * Moves the pager to the chosen tab and selects the matching subscription plan.
 */
class SubscriptionTabListener(private val fragment: SubscriptionFragment) : TabLayout.d_2 {
    /**
     * Each branch sets currentSubscriptionId and exactly one of the three selected flags; keep
     * these in step when adding a tab.
     */
    override fun c(tab: TabLayout.g_2?) {
        tab?.let {
            fragment.binding!!.viewPager.c(tab.d, false)
            // Without plans enabled the tabs are gold, plus and deluxe; with plans only plus and deluxe
            if (!fragment.preferenceManager.isPlansEnabled) {
                // A d value with no branch leaves the previous id and flags unchanged, yet
                // currentSubscription still runs.
                when (tab.d) {
                    0 -> {
                        fragment.goldSubscription()
                        fragment.currentSubscriptionId = fragment.goldSubscriptionId
                        fragment.isGoldSelected = true
                        fragment.isPlusSelected = false
                        fragment.isDeluxeSelected = false
                    }

                    1 -> {
                        fragment.plusSubscription()
                        fragment.currentSubscriptionId = fragment.plusSubscriptionId
                        fragment.isGoldSelected = false
                        fragment.isPlusSelected = true
                        fragment.isDeluxeSelected = false
                    }

                    2 -> {
                        fragment.deluxeSubscription()
                        fragment.currentSubscriptionId = fragment.deluxeSubscriptionId
                        fragment.isGoldSelected = false
                        fragment.isPlusSelected = false
                        fragment.isDeluxeSelected = true
                    }
                }
            } else {
                // Here a d of 0 means plus, not gold, so gold is never selected in this branch.
                when (tab.d) {
                    0 -> {
                        fragment.plusSubscription()
                        fragment.currentSubscriptionId = fragment.plusSubscriptionId
                        fragment.isGoldSelected = false
                        fragment.isPlusSelected = true
                        fragment.isDeluxeSelected = false
                    }

                    1 -> {
                        fragment.deluxeSubscription()
                        fragment.currentSubscriptionId = fragment.deluxeSubscriptionId
                        fragment.isGoldSelected = false
                        fragment.isPlusSelected = false
                        fragment.isDeluxeSelected = true
                    }
                }
            }
            // Runs for every non-null tab, after the id and flags are set.
            fragment.currentSubscription()
        }
    }

    override fun a(tab: TabLayout.g_2?) {}
    override fun b(tab: TabLayout.g_2?) {}
}
