/*
 * Navigation arguments for the fragment, holding one required flag read from a Bundle.
 */
package app.quabelio

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuabeLioFragmentArgs(
    val useFirebaseFaceRecognition: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuabeLioFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = QuabeLioFragmentArgs::class.java.classLoader
            val __useFirebaseFaceRecognition : Boolean
            // There is no default, so a bundle lacking the key throws IllegalArgumentException
            // instead of yielding false.
            if (bundle.containsKey("use_firebase_face_recognition")) {
                __useFirebaseFaceRecognition = bundle.getBoolean("use_firebase_face_recognition")
            } else {
                throw IllegalArgumentException("Required argument \"use_firebase_face_recognition\" is missing and does not have an android:defaultValue")
            }
            return QuabeLioFragmentArgs(__useFirebaseFaceRecognition)
        }
    }
}
