/*
 * View model callback that acts only on cancel, where it walks tabs 0 to 3. The tab whose index
 * equals the current badge count is selected directly; every other tab is passed to the fragment's
 * selectTab.
 */
package app.ui.home.callbacks

import app.ui.binding.MainPagerBinding
import com.brirafen.app.ui.home.HomeFragment
import com.brirafen.app.viewmodels.HomeViewModel

class HomeTabsListener(private val fragment: HomeFragment, private val binding: MainPagerBinding) :
    HomeViewModel.ResultCallback {
    override fun onCancelled() {
        for (i in 0..3) {
            val count = fragment.homeViewModel.badgeCount.value
            // With a null badge count, all four tabs take the selectTab path; with a count of 2,
            // only tab 2 calls select().
            if (count == null || i != count) {
                binding.tabLayout.getTabAt(i)?.let { tab ->
                    fragment.selectTab(
                        tab
                    )
                }
            } else {
                binding.tabLayout.getTabAt(i)?.select()
            }
        }
    }

    override fun onResult(data: Boolean) {
    }

    override fun onFailure() {
    }

}
