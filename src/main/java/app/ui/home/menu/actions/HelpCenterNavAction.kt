/*
 * Navigates from the help center to the start_buy_extra_notes destination with an empty bundle. It
 * does so only while the fragment's canNavigate is true.
 */
package app.ui.home.menu.actions

import android.os.Bundle
import com.brirafen.app.ui.home.menu.HelpCenterFragment
import com.neetho.app.R

class HelpCenterNavAction(private val fragment: HelpCenterFragment) : () -> Unit {

    override fun invoke() {

        if (fragment.canNavigate) {

            fragment.navController.navigate(R.id.start_buy_extra_notes, Bundle())
        }
    }
}
