/*
 * Rebuilds the chat screen's navigation arguments from a Bundle. The single entry point,
 * fromBundle, reads each key in a fixed order and then passes the values positionally to the
 * constructor. Five String keys and nine Boolean keys are required, and a missing one throws
 * IllegalArgumentException. Two keys are optional: conversation_id falls back to -1 and
 * isInitiator falls back to false. Whatever builds the Bundle must use exactly the key strings
 * checked here, because only those strings are matched.
 */
package app.ui.home.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Holds sixteen properties. As a data class it gets generated equals, hashCode and copy over all
 * of them. Implementing NavArgs lets the navigation library treat it as a screen's argument
 * holder.
 */
data class ChatFragmentArgs(
    val partnerName: String, val ownRefId: String, val partnerRefId: String, val ownAvatar: String, val partnerAvatar: String, val conversationId: Int, val isVerified: Boolean, val canSendMessage: Boolean, val hasSubscription: Boolean, val isLinkedConnection: Boolean, val otherVideoCallAnabled: Boolean, val ownVideoCallAnabled: Boolean, val canStartTrivia: Boolean, val isInitiator: Boolean, val otherAudioCallAnabled: Boolean, val ownAudioCallAnabled: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(`bundle`: Bundle): ChatFragmentArgs {
            // Sets this class's loader on the bundle so that any values still parcelled are
            // unparcelled with the app's classes before the reads below.
            `bundle`.setClassLoader(ChatFragmentArgs::class.java.classLoader)

            val __partnerName : String?
            if ((`bundle`).containsKey("partner_name")) {
                // Bundle.getString returns null both for an explicit null and for a value of
                // another type. For example, an Int stored under partner_name ends in the non-null
                // exception below, not the missing-key one.
                __partnerName = `bundle`.getString("partner_name")
                if (__partnerName == null) {
                    throw IllegalArgumentException("Argument \"partner_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partner_name\" is missing and does not have an android:defaultValue")
            }

            val __ownRefId : String?
            if ((`bundle`).containsKey("own_ref_id")) {
                __ownRefId = `bundle`.getString("own_ref_id")
                if (__ownRefId == null) {
                    throw IllegalArgumentException("Argument \"own_ref_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"own_ref_id\" is missing and does not have an android:defaultValue")
            }

            val __partnerRefId : String?
            if ((`bundle`).containsKey("partner_ref_id")) {
                __partnerRefId = `bundle`.getString("partner_ref_id")
                if (__partnerRefId == null) {
                    throw IllegalArgumentException("Argument \"partner_ref_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partner_ref_id\" is missing and does not have an android:defaultValue")
            }

            val __ownAvatar : String?
            if ((`bundle`).containsKey("own_avatar")) {
                __ownAvatar = `bundle`.getString("own_avatar")
                if (__ownAvatar == null) {
                    throw IllegalArgumentException("Argument \"own_avatar\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"own_avatar\" is missing and does not have an android:defaultValue")
            }

            val __partnerAvatar : String?
            if ((`bundle`).containsKey("partner_avatar")) {
                __partnerAvatar = `bundle`.getString("partner_avatar")
                if (__partnerAvatar == null) {
                    throw IllegalArgumentException("Argument \"partner_avatar\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partner_avatar\" is missing and does not have an android:defaultValue")
            }

            // This is one of only two keys with a fallback, so its absence does not throw.
            val __conversationId : Int
            if ((`bundle`).containsKey("conversation_id")) {
                // getInt returns 0 when the key holds a non-Int value. That 0 is different from
                // the -1 used when the key is absent.
                __conversationId = `bundle`.getInt("conversation_id")
            } else {
                // A bundle without conversation_id yields conversationId = -1. A bundle that holds
                // conversation_id = 0 yields 0.
                __conversationId = -1
            }

            val __isVerified : Boolean
            if ((`bundle`).containsKey("is_verified")) {
                // getBoolean returns false when the stored value is not a Boolean, so a wrongly
                // typed flag reads as false and does not throw.
                __isVerified = `bundle`.getBoolean("is_verified")
            } else {
                throw IllegalArgumentException("Required argument \"is_verified\" is missing and does not have an android:defaultValue")
            }

            val __canSendMessage : Boolean
            if ((`bundle`).containsKey("can_send_message")) {
                __canSendMessage = `bundle`.getBoolean("can_send_message")
            } else {
                throw IllegalArgumentException("Required argument \"can_send_message\" is missing and does not have an android:defaultValue")
            }

            val __hasSubscription : Boolean
            if ((`bundle`).containsKey("has_subscription")) {
                __hasSubscription = `bundle`.getBoolean("has_subscription")
            } else {
                throw IllegalArgumentException("Required argument \"has_subscription\" is missing and does not have an android:defaultValue")
            }

            val __isLinkedConnection : Boolean
            // This key is camelCase, unlike most snake_case keys here, and the sender must match
            // it exactly.
            if ((`bundle`).containsKey("isLinkedConnection")) {
                __isLinkedConnection = `bundle`.getBoolean("isLinkedConnection")
            } else {
                throw IllegalArgumentException("Required argument \"isLinkedConnection\" is missing and does not have an android:defaultValue")
            }

            val __otherVideoCallEnabled : Boolean
            // The key string is spelled other_video_call_anabled. Only that string is looked up,
            // whatever the local variable is named.
            if ((`bundle`).containsKey("other_video_call_anabled")) {
                __otherVideoCallEnabled = `bundle`.getBoolean("other_video_call_anabled")
            } else {
                throw IllegalArgumentException("Required argument \"other_video_call_anabled\" is missing and does not have an android:defaultValue")
            }

            val __ownVideoCallEnabled : Boolean
            if ((`bundle`).containsKey("own_video_call_anabled")) {
                __ownVideoCallEnabled = `bundle`.getBoolean("own_video_call_anabled")
            } else {
                throw IllegalArgumentException("Required argument \"own_video_call_anabled\" is missing and does not have an android:defaultValue")
            }

            val __canStartTrivia : Boolean
            if ((`bundle`).containsKey("can_start_trivia")) {
                __canStartTrivia = `bundle`.getBoolean("can_start_trivia")
            } else {
                throw IllegalArgumentException("Required argument \"can_start_trivia\" is missing and does not have an android:defaultValue")
            }

            val __isInitiator : Boolean
            // isInitiator is optional. A bundle without it gives false.
            if ((`bundle`).containsKey("isInitiator")) {
                __isInitiator = `bundle`.getBoolean("isInitiator")
            } else {
                __isInitiator = false
            }

            val __otherAudioCallEnabled : Boolean
            if ((`bundle`).containsKey("other_audio_call_anabled")) {
                __otherAudioCallEnabled = `bundle`.getBoolean("other_audio_call_anabled")
            } else {
                throw IllegalArgumentException("Required argument \"other_audio_call_anabled\" is missing and does not have an android:defaultValue")
            }

            val __ownAudioCallEnabled : Boolean
            if ((`bundle`).containsKey("own_audio_call_anabled")) {
                __ownAudioCallEnabled = `bundle`.getBoolean("own_audio_call_anabled")
            } else {
                throw IllegalArgumentException("Required argument \"own_audio_call_anabled\" is missing and does not have an android:defaultValue")
            }

            // Arguments are positional and must follow the constructor order. Swapping two Boolean
            // locals would still compile but would silently exchange the flags.
            return ChatFragmentArgs(__partnerName, __ownRefId, __partnerRefId, __ownAvatar, __partnerAvatar, __conversationId, __isVerified, __canSendMessage, __hasSubscription, __isLinkedConnection, __otherVideoCallEnabled, __ownVideoCallEnabled, __canStartTrivia, __isInitiator, __otherAudioCallEnabled, __ownAudioCallEnabled)
        }
    }
}
