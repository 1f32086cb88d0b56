/*
 * Holds the navigation arguments for the audio prompt editor and rebuilds them from a Bundle.
 * fromBundle reads the keys in order. question_id is optional and falls back to 0, while question
 * and isFromDiscover are required. A missing key, or a null question, stops parsing with
 * IllegalArgumentException.
 */
package app.ui.home.menu.actions

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.helpers.AppHelpers

data class EditAudioPromptFragmentArgs(
    val questionId: Int,
    val question: String,
    val isFromDiscover: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAudioPromptFragmentArgs {
            var questionId = 0
            // Presence of this key is checked through AppHelpers.bundleHasKey, while the two keys
            // below use containsKey directly.
            if (AppHelpers.bundleHasKey(
                    bundle,
                    "bundle",
                    EditAudioPromptFragmentArgs::class.java,
                    "question_id"
                )
            ) {
                questionId = bundle.getInt("question_id")
            }

            val question: String?
            if (bundle.containsKey("question")) {
                question = bundle.getString("question")
                // containsKey is true even for a key stored with a null value, so the value itself
                // must be checked as well.
                if (question == null) {
                    throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }

            val isFromDiscover: Boolean
            if (bundle.containsKey("isFromDiscover")) {
                isFromDiscover = bundle.getBoolean("isFromDiscover")
            } else {
                throw IllegalArgumentException("Required argument \"isFromDiscover\" is missing and does not have an android:defaultValue")
            }
            return EditAudioPromptFragmentArgs(
                questionId,
                question,
                isFromDiscover
            )
        }
    }
}
