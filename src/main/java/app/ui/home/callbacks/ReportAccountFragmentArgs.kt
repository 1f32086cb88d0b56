/*
 * Navigation arguments for the report-account screen, read from a Bundle. fromBundle requires
 * refId and fromDestination as non-null strings. It throws IllegalArgumentException when either
 * key is missing or holds null.
 */
package app.ui.home.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReportAccountFragmentArgs(val refId: String, val fromDestination: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportAccountFragmentArgs {
            bundle.classLoader = ReportAccountFragmentArgs::class.java.classLoader
            val __refId : String
            if (bundle.containsKey("refId")) {
                // A key that is present but null gets a different message from a key that is
                // missing.
                __refId = bundle.getString("refId") ?: throw IllegalArgumentException("Argument \"refId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"refId\" is missing and does not have an android:defaultValue")
            }
            // fromDestination follows the same rules as refId.
            val __fromDestination : String
            if (bundle.containsKey("fromDestination")) {
                __fromDestination = bundle.getString("fromDestination") ?: throw IllegalArgumentException("Argument \"fromDestination\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"fromDestination\" is missing and does not have an android:defaultValue")
            }
            return ReportAccountFragmentArgs(__refId, __fromDestination)
        }
    }
}
