/*
 * Picks the subscription pages for a ViewPager2 from two flags. fromSelect gives two pages;
 * otherwise there are three, and their content depends on isPlusUser. createFragment checks
 * fromSelect first, so it wins when both flags are true.
 */
package app.chat.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment
import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment
import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment
import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment

class SubscriptionPagerAdapter(
    fragment: Fragment,
    private val fromSelect: Boolean,
    private val isPlusUser: Boolean
) : FragmentStateAdapter(fragment) {

    /**
     * Must agree with createFragment: 2 pages (premium, then upgrade) when fromSelect, else 3.
     */
    private val pageCount: Int = if (!fromSelect) 3 else 2

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        return when {
            fromSelect -> when (position) {
                0 -> PremiumSubscriptionFragment()

                // The upgrade page gets isFromSelectButtonClick set to false even on this
                // fromSelect path.
                1 -> {
                    UpgradeSubscriptionFragment().apply {
                        arguments = bundleOf("isFromSelectButtonClick" to false)
                    }
                }

                else -> PremiumSubscriptionFragment()
            }

            // A plus user sees the plus page followed by the two upgrade pages, while other users
            // see plus, premium and select. The else branches only cover positions beyond the page
            // count and fall back to premium.
            isPlusUser -> when (position) {
                0 -> PlusSubscriptionFragment()
                1 -> UpgradePlusToPremiumFragment()
                2 -> UpgradePlusToSelectFragment()
                else -> PremiumSubscriptionFragment()
            }

            else -> when (position) {
                0 -> PlusSubscriptionFragment()
                1 -> PremiumSubscriptionFragment()
                2 -> SelectSubscriptionFragment()
                else -> PremiumSubscriptionFragment()
            }
        }
    }
}
