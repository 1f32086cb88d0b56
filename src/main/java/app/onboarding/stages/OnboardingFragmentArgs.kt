/*
 * Typed navigation arguments for the onboarding screen, holding one required flag that fromBundle
 * reads from a Bundle.
 */
package app.onboarding.stages

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingFragmentArgs(
    val useFirebaseFaceRecognition: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingFragmentArgs {
            bundle.setClassLoader(OnboardingFragmentArgs::class.java.classLoader)

            // The key has no default, so a Bundle without it fails fast with
            // IllegalArgumentException instead of getBoolean quietly returning false.
            if (!bundle.containsKey("use_firebase_face_recognition")) {
                throw IllegalArgumentException("Required argument \"use_firebase_face_recognition\" is missing and does not have an android:defaultValue")
            }

            val useFirebaseFaceRecognition = bundle.getBoolean("use_firebase_face_recognition")
            return OnboardingFragmentArgs(useFirebaseFaceRecognition)
        }
    }
}
