/*
 * Typed navigation argument holding an ice breaker position. fromBundle rebuilds it from a Bundle
 * and requires the "position" key to be present.
 */
package app.ui.home.menu.actions

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.helpers.AppHelpers

data class IceBreakersListArgs(@JvmField val position: Int) : NavArgs {

    override fun toString(): String = "IceBreakersListFragmentArgs(position=$position)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IceBreakersListArgs {
            val position : Int
            if (AppHelpers.bundleHasKey(bundle, "bundle", IceBreakersListArgs::class.java, "position")) {
                position = bundle.getInt("position")
            } else {
                // There is no default, so a bundle without "position" fails here instead of getInt
                // quietly returning 0.
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            return IceBreakersListArgs(position)
        }
    }
}
