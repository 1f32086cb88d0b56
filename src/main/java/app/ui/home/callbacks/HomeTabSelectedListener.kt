package app.ui.home.callbacks

import com.brirafen.app.ui.home.HomeFragment
import com.google.android.material.tabs.TabLayout

class HomeTabSelectedListener(private val fragment: HomeFragment) :
    TabLayout.OnTabSelectedListener {
    /**
     * Positions 0 to 3 each map to one optional view-model callback, which is skipped when null. A
     * null tab or any other position does nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> {
                fragment.getHomeViewModel().callbackB?.onFailure()
            }

            1 -> {
                fragment.getHomeViewModel().listener?.onFailure()
            }

            2 -> {
                fragment.getHomeViewModel().callbackC?.onFailure()
            }

            3 -> {
                fragment.getHomeViewModel().callbackD?.onFailure()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            fragment.updateTab(tab)
        }
    }

    /**
     * Reselecting a tab writes its position into badgeCount.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            fragment.getHomeViewModel().badgeCount.value = tab.position
        }
    }
}
