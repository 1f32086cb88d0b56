/*
 * Reacts to tab changes on the home TabLayout by forwarding them to the HomeFragment and its view
 * model.
 */
package app.ui.home.callbacks

import com.brirafen.app.ui.home.HomeFragment
import com.google.android.material.tabs.TabLayout

class HomeTabSelectedListener(private val fragment: HomeFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Positions 0 to 3 each call onFailure on their own view model callback; a null callback,
        // a null tab or any other position does nothing.
        when (tab?.position) {
            0 -> {
                fragment.homeViewModel.discoverCallback?.onFailure()
            }

            1 -> {
                fragment.homeViewModel.selectCallback?.onFailure()
            }

            2 -> {
                fragment.homeViewModel.invitesCallback?.onFailure()
            }

            3 -> {
                fragment.homeViewModel.matchesCallback?.onFailure()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            fragment.updateTab(tab)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            // Stores the reselected tab's position in badgeCount.
            fragment.homeViewModel.badgeCount.value = tab.position
        }
    }
}
