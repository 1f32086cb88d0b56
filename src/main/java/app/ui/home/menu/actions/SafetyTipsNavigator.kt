/*
 * Navigates to the safety tips destination with an empty argument bundle, unless the fragment is
 * inactive.
 */
package app.ui.home.menu.actions

import android.os.Bundle
import com.brirafen.app.ui.home.menu.HelpCenterFragment
import com.neetho.app.R

class SafetyTipsNavigator(private val fragment: HelpCenterFragment) : () -> Unit {

    override fun invoke() {
        if (!fragment.isActive) return

        fragment.navController.navigate(R.id.start_safetyTips, Bundle(), null)
    }
}
