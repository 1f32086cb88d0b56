/*
 * Holds the isFromSelectButtonClick navigation argument for the upgrade subscription screen and
 * rebuilds it from a Bundle.
 */
package app.ui.subscriptions.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

data class UpgradeSubscriptionFragmentArgs(
    val isFromSelectButtonClick: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpgradeSubscriptionFragmentArgs {
            bundle.setClassLoader(UpgradeSubscriptionFragmentArgs::class.java.getClassLoader())
            // A missing key gives false, the same as the constructor default, so an empty bundle
            // yields isFromSelectButtonClick false.
            val isFromSelectButtonClick = if (bundle.containsKey("isFromSelectButtonClick")) {
                bundle.getBoolean("isFromSelectButtonClick")
            } else {
                false
            }

            return UpgradeSubscriptionFragmentArgs(isFromSelectButtonClick)
        }
    }
}
