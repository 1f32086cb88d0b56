/*
 * Rebuilds the trivia invite screen's arguments from a navigation Bundle. A missing required key
 * or an explicit null String throws IllegalArgumentException, and optional keys fall back to fixed
 * values. It reads twelve keys and carries no question list, help text or round number.
 */
package app.trivia.ui.nav

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * partner_refid, partner_name, partner_avatar, conversation_id and request_id are required, and
 * every other key may be absent. Every property is a String or Boolean, so the generated equals
 * compares instances by value.
 */
data class TriviaInviteFragmentArgs(
    val partnerRefid: String,
    val partnerName: String,
    val partnerAvatar: String,
    val channelName: String,
    val appId: String,
    val token: String,
    val userId: String,
    val isOutgoingCall: Boolean,
    val duration: String,
    val ownAvatar: String,
    val conversationId: String,
    val requestId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TriviaInviteFragmentArgs {
            // Sets the class loader before any read, even though every value read here is a String
            // or Boolean.
            bundle.setClassLoader(TriviaInviteFragmentArgs::class.java.classLoader)
            val __partnerRefid : String
            // An absent key and a key mapped to null fail with distinct messages. getString also
            // yields null when the key holds another type, so that case throws the null-value
            // message.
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
            // channelName, appId and token default to an empty string only when absent, and an
            // explicit null under a present key still throws.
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
            val __userId : String
            // The key here is userId, whereas TriviaAudioCallFragmentArgs reads uid, so a bundle
            // built for one screen does not fill this property for the other. When absent it
            // becomes an empty string.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId") ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            } else {
                __userId = ""
            }
            val __isOutgoingCall : Boolean
            // An absent key means true, and a present non-Boolean value reads as false through
            // getBoolean.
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
                // own_avatar falls back to an empty string here, while the audio call arguments
                // use a different fallback for the same key.
                __ownAvatar = ""
            }
            val __conversationId : String
            if (bundle.containsKey("conversation_id")) {
                __conversationId = bundle.getString("conversation_id") ?: throw IllegalArgumentException("Argument \"conversation_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"conversation_id\" is missing and does not have an android:defaultValue")
            }
            val __requestId : String
            if (bundle.containsKey("request_id")) {
                __requestId = bundle.getString("request_id") ?: throw IllegalArgumentException("Argument \"request_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"request_id\" is missing and does not have an android:defaultValue")
            }
            // This is a positional constructor call, so its order must match the property list
            // above.
            return TriviaInviteFragmentArgs(__partnerRefid, __partnerName, __partnerAvatar, __channelName, __appId, __token, __userId, __isOutgoingCall, __duration, __ownAvatar, __conversationId, __requestId)
        }
    }
}
