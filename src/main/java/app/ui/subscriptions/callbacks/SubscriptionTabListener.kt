package app.ui.subscriptions.callbacks

import com.brirafen.app.ui.subscriptions.SubscriptionFragment
import com.google.android.material.tabs.TabLayout

/**
 * Moves the pager to the chosen tab and selects the matching subscription plan.
 */
class SubscriptionTabListener(private val fragment: SubscriptionFragment) : TabLayout.OnTabSelectedListener {
    /**
     * Each branch sets currentSubscriptionId and exactly one of the three selected flags; keep
     * these in step when adding a tab.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            fragment.binding!!.viewPager.setCurrentItem(tab.position, false)
            // Without plans enabled the tabs are gold, plus and deluxe; with plans only plus and deluxe
            if (!fragment.preferenceManager.isPlansEnabled) {
                // A position with no branch leaves the previous id and flags unchanged, yet
                // currentSubscription still runs.
                when (tab.position) {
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
                // Here a position of 0 means plus, not gold, so gold is never selected in this branch.
                when (tab.position) {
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

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
