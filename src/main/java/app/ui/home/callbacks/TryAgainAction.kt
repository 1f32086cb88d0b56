/*
 * If tryAgain is set, opens the verification start destination with isTryAgain true in its
 * arguments; otherwise it does nothing.
 */
package app.ui.home.callbacks

import android.os.Bundle
import com.neetho.app.R

class TryAgainAction(private val tryAgain: Boolean, private val host: DiscoverFragment) : Function0<Unit> {
    override fun invoke() {
        if (tryAgain) {
            val bundle = Bundle()
            bundle.putBoolean("isTryAgain", true)
            host.navController.navigate(R.id.start_get_verified, bundle, null)
        }
    }
}
