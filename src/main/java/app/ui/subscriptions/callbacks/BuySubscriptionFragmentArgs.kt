/*
 * Builds the buy-subscription screen's navigation arguments from a Bundle. It requires a non-null
 * "from_screen" string and throws IllegalArgumentException otherwise.
 */
package app.ui.subscriptions.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.helpers.AppHelpers

public data class BuySubscriptionFragmentArgs(
    public val fromScreen: String
) : NavArgs {
    public companion object {
      @JvmStatic
      public fun fromBundle(bundle: Bundle): BuySubscriptionFragmentArgs {
        if (!AppHelpers.bundleHasKey(bundle, "bundle", BuySubscriptionFragmentArgs::class.java, "from_screen")) {
          throw IllegalArgumentException("Required argument \"from_screen\" is missing and does not have an android:defaultValue")
        } else {
          // A key that is present but holds null passes the key check, then fails here with a
          // different message.
          return BuySubscriptionFragmentArgs(bundle.getString("from_screen") ?: throw IllegalArgumentException("Argument \"from_screen\" is marked as non-null but was passed a null value."))
        }
      }
    }
  }
