/*
 * Refreshes the menu fragment's subscription indicators when the pager selects a page and on every
 * scroll callback, so they track the pager during swipes. Scroll state changes are ignored.
 */
package app.ui.home.callbacks

import androidx.viewpager2.widget.ViewPager2
import app.ui.home.callbacks.MenuFragment

class HomePageChangeListener(private val fragment: MenuFragment): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.updateSubscriptionIndicators()
    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        fragment.updateSubscriptionIndicators()

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
