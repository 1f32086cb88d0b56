/*
 * Reads the required integer navigation argument "position" from a Bundle into a NavArgs holder.
 */
package app.ui.subscriptions.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionFragmentArgs(
    val position: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionFragmentArgs {
            bundle.classLoader = SubscriptionFragmentArgs::class.java.classLoader
            val __position : Int
            // getInt returns 0 for a missing key, so containsKey is checked first; a missing key
            // throws IllegalArgumentException.
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionFragmentArgs(__position)
        }
    }
}
