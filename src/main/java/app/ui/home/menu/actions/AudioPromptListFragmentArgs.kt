/*
 * Holds one required Boolean navigation argument, isFromDiscover. fromBundle reads it from a
 * Bundle and rejects a bundle that lacks the key.
 */
package app.ui.home.menu.actions

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.helpers.AppHelpers

data class AudioPromptListFragmentArgs(val isFromDiscover: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudioPromptListFragmentArgs {
            // A missing key throws rather than falling back to getBoolean, which would quietly
            // return false for an absent key.
            val isFromDiscover = if (AppHelpers.bundleHasKey(bundle,"bundle", AudioPromptListFragmentArgs::class.java,"isFromDiscover")) {
                bundle.getBoolean("isFromDiscover")
            } else {
                throw IllegalArgumentException("Required argument \"isFromDiscover\" is missing and does not have an android:defaultValue")
            }
            return AudioPromptListFragmentArgs(isFromDiscover)
        }
    }
}
