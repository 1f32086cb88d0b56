/*
 * Holds one required Int navigation argument, position, exposed as a plain field. fromBundle
 * throws when the bundle lacks the key.
 */
package app.ui.home.menu.actions

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.helpers.AppHelpers

data class ImagePromptListFragmentArgs(@JvmField val position: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImagePromptListFragmentArgs {
            // There is no fallback, because getInt returns 0 for an absent key, which is
            // indistinguishable from position 0.
            val position = if (AppHelpers.bundleHasKey(bundle,"bundle", ImagePromptListFragmentArgs::class.java,"position")) {
                bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            return ImagePromptListFragmentArgs(position)
        }
    }
}
