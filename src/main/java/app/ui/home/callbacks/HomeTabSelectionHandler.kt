/*
 * Moves the home pager to a given tab without smooth scrolling, or picks a fallback when the
 * position is null.
 */
package app.ui.home.callbacks

import app.ui.binding.MainPagerBinding
import com.brirafen.app.ui.home.HomeFragment

class HomeTabSelectionHandler(
    private val fragment: HomeFragment,
    private val tabBinding: MainPagerBinding
) : (Int?) -> Unit {
    override fun invoke(position: Int?) {
        // With no position, a null refCode shows page 0; otherwise the tab at index 3 goes to
        // updateTab, and the !! throws if that tab doesn't exist.
        if (position == null) {
            if (fragment.homeViewModel.refCode == null) {
                tabBinding.viewPager.setCurrentItem(0, false)
            } else {
                val tab = tabBinding.tabLayout.getTabAt(3)!!
                fragment.updateTab(tab)
            }
        } else {
            tabBinding.viewPager.setCurrentItem(position, false)
        }
    }
}
