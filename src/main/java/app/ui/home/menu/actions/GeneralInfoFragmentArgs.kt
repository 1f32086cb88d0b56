/*
 * Carries the single navigation argument for the general info screen and rebuilds it from a
 * Bundle, where showAboutProfile is required.
 */
package app.ui.home.menu.actions

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.helpers.AppHelpers

data class GeneralInfoFragmentArgs(
    val showAboutProfile: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeneralInfoFragmentArgs {
            val showAboutProfile: Boolean
            // A missing key throws IllegalArgumentException instead of defaulting to false, so
            // every caller must put this flag in the bundle.
            if (AppHelpers.bundleHasKey(
                    bundle,
                    "bundle",
                    GeneralInfoFragmentArgs::class.java,
                    "showAboutProfile"
                )
            ) {
                showAboutProfile = bundle.getBoolean("showAboutProfile")
            } else {
                throw IllegalArgumentException("Required argument \"showAboutProfile\" is missing and does not have an android:defaultValue")
            }
            return GeneralInfoFragmentArgs(showAboutProfile)
        }
    }
}
