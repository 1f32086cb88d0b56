/*
 * Holds the navigation arguments for the verification screen: one flag that defaults to false.
 */
package d.b.a.o.verification

import android.os.Bundle
import app.util.helpers.AppHelpers

data class VerificationFragmentArgs(
    val selfieVerifyQuabeLio: Boolean = false
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationFragmentArgs {
            // The key is read only when AppHelpers reports that it is present in the bundle.
            // Otherwise the flag is false, so an empty bundle gives
            // VerificationFragmentArgs(false).
            val selfieVerifyQuabeLio = if (AppHelpers.bundleHasKey(bundle,"bundle", VerificationFragmentArgs::class.java,"selfie_verify_image_inappropriate")) {
                bundle.getBoolean("selfie_verify_image_inappropriate")
            } else {
                false
            }

            return VerificationFragmentArgs(selfieVerifyQuabeLio)
        }
    }
}
