/*
 * Supplies five tab pages to a ViewPager2, building a fresh fragment for each position when asked.
 */
package app.chat.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.home.callbacks.DiscoverFragment
import app.ui.home.callbacks.InvitesFragment
import app.ui.home.MatchesFragment
import app.ui.home.SelectFragment
import app.ui.home.callbacks.MenuFragment

class ProfileTabsAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {

        // Position 4, the last of the five pages that getItemCount reports, reaches the else
        // branch and gets the menu page.
        return when (position) {
            0 -> DiscoverFragment()
            1 -> SelectFragment()
            2 -> InvitesFragment()
            3 -> MatchesFragment()
            else -> MenuFragment()
        }
    }

    override fun getItemCount(): Int = 5
}
