/*
 * Carries the isTryAgain navigation flag and rebuilds it from a Bundle.
 */
package app.ui.home.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.helpers.AppHelpers

data class GetVerifiedFragmentArgs(
  val isTryAgain: Boolean = false
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GetVerifiedFragmentArgs {
      var __isTryAgain : Boolean = false
      // When bundleHasKey reports no isTryAgain key, the flag keeps its default of false.
      if (AppHelpers.bundleHasKey(bundle, "bundle", GetVerifiedFragmentArgs::class.java, "isTryAgain")) {
        __isTryAgain = bundle.getBoolean("isTryAgain")
      }
      return GetVerifiedFragmentArgs(__isTryAgain)
    }
  }
}
