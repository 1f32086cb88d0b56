/*
 * Rebuilds the typed arguments of the trivia audio call screen from a navigation Bundle, reading
 * one key at a time in constructor order. fromBundle reads each key with the matching Bundle
 * getter. It throws IllegalArgumentException for a missing required key and for an explicit null
 * in any non-null String or array. Optional keys get a fixed fallback instead. The result is an
 * immutable data class that implements NavArgs, so navigation code can hand it to the fragment.
 */
package app.trivia.ui.nav

import android.os.Bundle
import androidx.navigation.NavArgs
import com.brirafen.app.data.response.trivia.Question

/**
 * Five String keys (partner_refid, partner_name, partner_avatar, conversation_id, request_id) plus
 * questionList and round_number are required, and the rest have fallbacks. Because questionList is
 * an array, the generated equals and hashCode compare it by reference, so two instances built from
 * equal bundles are not equal.
 */
data class TriviaAudioCallFragmentArgs(
    val partnerRefid: String,
    val partnerName: String,
    val partnerAvatar: String,
    val channelName: String,
    val appId: String,
    val token: String,
    val uid: String,
    val isOutgoingCall: Boolean,
    val duration: String,
    val ownAvatar: String,
    val helpText: String,
    val conversationId: String,
    val questionList: Array<Question>,
    val roundNumber: Int,
    val requestId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TriviaAudioCallFragmentArgs {
            // Sets the class loader before any read so the Parcelable Question entries in
            // questionList can be unparcelled with the app's classes.
            bundle.setClassLoader(TriviaAudioCallFragmentArgs::class.java.classLoader)
            val __partnerRefid : String
            // Required String pattern: an absent key and a key holding null fail with different
            // messages, so a caller can tell the two cases apart. getString also returns null when
            // the key holds a non-String value, which lands in the null-value branch.
            if (bundle.containsKey("partner_refid")) {
                __partnerRefid = bundle.getString("partner_refid") ?: throw IllegalArgumentException("Argument \"partner_refid\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"partner_refid\" is missing and does not have an android:defaultValue")
            }
            val __partnerName : String
            if (bundle.containsKey("partner_name")) {
                __partnerName = bundle.getString("partner_name") ?: throw IllegalArgumentException("Argument \"partner_name\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"partner_name\" is missing and does not have an android:defaultValue")
            }
            val __partnerAvatar : String
            if (bundle.containsKey("partner_avatar")) {
                __partnerAvatar = bundle.getString("partner_avatar") ?: throw IllegalArgumentException("Argument \"partner_avatar\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"partner_avatar\" is missing and does not have an android:defaultValue")
            }
            val __channelName : String
            // Optional String pattern: channelName, appId, token, uid, duration and help_text fall
            // back to an empty string only when the key is absent. A key explicitly set to null
            // still throws rather than defaulting.
            if (bundle.containsKey("channelName")) {
                __channelName = bundle.getString("channelName") ?: throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
            } else {
                __channelName = ""
            }
            val __appId : String
            if (bundle.containsKey("appId")) {
                __appId = bundle.getString("appId") ?: throw IllegalArgumentException("Argument \"appId\" is marked as non-null but was passed a null value.")
            } else {
                __appId = ""
            }
            val __token : String
            if (bundle.containsKey("token")) {
                __token = bundle.getString("token") ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            } else {
                __token = ""
            }
            val __uid : String
            if (bundle.containsKey("uid")) {
                __uid = bundle.getString("uid") ?: throw IllegalArgumentException("Argument \"uid\" is marked as non-null but was passed a null value.")
            } else {
                __uid = ""
            }
            val __isOutgoingCall : Boolean
            // An absent isOutgoingCall means true. A present key read through getBoolean yields
            // false if the stored value is not a Boolean, because Bundle returns the default on a
            // type mismatch.
            if (bundle.containsKey("isOutgoingCall")) {
                __isOutgoingCall = bundle.getBoolean("isOutgoingCall")
            } else {
                __isOutgoingCall = true
            }
            val __duration : String
            if (bundle.containsKey("duration")) {
                __duration = bundle.getString("duration") ?: throw IllegalArgumentException("Argument \"duration\" is marked as non-null but was passed a null value.")
            } else {
                __duration = ""
            }
            val __ownAvatar : String
            if (bundle.containsKey("own_avatar")) {
                __ownAvatar = bundle.getString("own_avatar") ?: throw IllegalArgumentException("Argument \"own_avatar\" is marked as non-null but was passed a null value.")
            } else {
                __ownAvatar = "own_avatar"
            }
            val __helpText : String
            if (bundle.containsKey("help_text")) {
                __helpText = bundle.getString("help_text") ?: throw IllegalArgumentException("Argument \"help_text\" is marked as non-null but was passed a null value.")
            } else {
                __helpText = ""
            }
            val __conversationId : String
            if (bundle.containsKey("conversation_id")) {
                __conversationId = bundle.getString("conversation_id") ?: throw IllegalArgumentException("Argument \"conversation_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"conversation_id\" is missing and does not have an android:defaultValue")
            }
            val __questionList : Array<Question>?
            if (bundle.containsKey("questionList")) {
                // getParcelableArray returns a Parcelable array, which the JVM cannot cast to a
                // Question array as a whole. Each element is therefore cast and copied into a new
                // typed array, and a non-Question element throws ClassCastException.
                val __array = bundle.getParcelableArray("questionList")
                __questionList = if (__array != null) {
                    Array<Question>(__array.size) { i -> __array[i] as Question }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionList\" is missing and does not have an android:defaultValue")
            }
            // Reached only when the key exists but holds null, since the absent case has already
            // thrown. This keeps the same two-message split as the String arguments.
            if (__questionList == null) {
                throw IllegalArgumentException("Argument \"questionList\" is marked as non-null but was passed a null value.")
            }
            val __roundNumber : Int
            // round_number has no null check because getInt returns a primitive, so a non-Int
            // value under the key reads as 0.
            if (bundle.containsKey("round_number")) {
                __roundNumber = bundle.getInt("round_number")
            } else {
                throw IllegalArgumentException("Required argument \"round_number\" is missing and does not have an android:defaultValue")
            }
            val __requestId : String
            if (bundle.containsKey("request_id")) {
                __requestId = bundle.getString("request_id") ?: throw IllegalArgumentException("Argument \"request_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"request_id\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed by position, so adding or reordering a constructor property
            // must be mirrored here and in the reads above.
            return TriviaAudioCallFragmentArgs(__partnerRefid, __partnerName, __partnerAvatar, __channelName, __appId, __token, __uid, __isOutgoingCall, __duration, __ownAvatar, __helpText, __conversationId, __questionList, __roundNumber, __requestId)
        }
    }
}
