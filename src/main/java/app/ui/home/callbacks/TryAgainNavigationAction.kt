/*
 * Dialog action that navigates to start_get_verified with isTryAgain=true in the bundle, but only
 * when built with isTryAgain set; otherwise invoking it does nothing.
 */
package app.ui.home.callbacks

import android.os.Bundle
import app.ui.home.callbacks.MenuFragment
import com.neetho.app.R

class TryAgainNavigationAction(private val isTryAgain: Boolean, private val fragment: MenuFragment):
    () -> Unit {
    override fun invoke() {
        if (isTryAgain) {
            val bundle = Bundle()
            bundle.putBoolean("isTryAgain", true)
            fragment.navController.navigate(
                R.id.start_get_verified,
                bundle,
                null
            )
        }
    }

}
