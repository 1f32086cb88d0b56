/*
 * Reads ViewProfileFragment's navigation arguments out of a Bundle into an immutable value. The
 * first six, sendInvite through isFromInvites, are required and throw IllegalArgumentException
 * when missing. The other five fall back to defaults, so a bundle holding only the six required
 * keys yields isLikedUser false, replyId 0, invitesProfilePosition -1, isFromSelect false and
 * position 0.
 */
package app.ui.home.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.helpers.AppHelpers

data class ViewProfileFragmentArgs(
    val sendInvite: Boolean,
    val ownProfile: Boolean,
    val isConnection: Boolean,
    val refId: String,
    val conversationId: Int,
    val isFromInvites: Boolean,
    val isLikedUser: Boolean,
    val replyId: Int,
    val invitesProfilePosition: Int,
    val isFromSelect: Boolean,
    val position: Int
) :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewProfileFragmentArgs {
            // sendInvite's presence is checked through AppHelpers.bundleHasKey, while every other
            // key uses containsKey directly.
            val b = AppHelpers.bundleHasKey(bundle, "bundle", ViewProfileFragmentArgs::class.java, "sendInvite")
            val sendInvite: Boolean
            if (b) {
                sendInvite = bundle.getBoolean("sendInvite")
            } else {
                throw IllegalArgumentException("Required argument \"sendInvite\" is missing and does not have an android:defaultValue")
            }
            val ownProfile: Boolean
            if (bundle.containsKey("ownProfile")) {
                ownProfile = bundle.getBoolean("ownProfile")
            } else {
                throw IllegalArgumentException("Required argument \"ownProfile\" is missing and does not have an android:defaultValue")
            }
            val isConnection: Boolean
            if (bundle.containsKey("isConnection")) {
                isConnection = bundle.getBoolean("isConnection")
            } else {
                throw IllegalArgumentException("Required argument \"isConnection\" is missing and does not have an android:defaultValue")
            }
            val refId: String
            if (bundle.containsKey("refId")) {
                // A key stored with a null value still passes containsKey, so getString's null
                // result is caught separately.
                refId = bundle.getString("refId")
                    ?: throw IllegalArgumentException("Argument \"refId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"refId\" is missing and does not have an android:defaultValue")
            }
            val conversationId: Int
            if (bundle.containsKey("conversationId")) {
                // The Int and Boolean getters return their type's default when the stored value
                // has another type. Only a missing key is detected here, not a wrong type.
                conversationId = bundle.getInt("conversationId")
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val isFromInvites: Boolean
            if (bundle.containsKey("isFromInvites")) {
                isFromInvites = bundle.getBoolean("isFromInvites")
            } else {
                throw IllegalArgumentException("Required argument \"isFromInvites\" is missing and does not have an android:defaultValue")
            }
            val isLikedUser: Boolean = if (bundle.containsKey("isLikedUser")) {
                bundle.getBoolean("isLikedUser")
            } else {
                false
            }
            // The bundle key is reply_id, not the camel-case property name, so callers must put it
            // under that spelling.
            val replyId: Int = if (bundle.containsKey("reply_id")) {
                bundle.getInt("reply_id")
            } else {
                0
            }
            // Defaults to -1, unlike the other Int arguments, which default to 0.
            val invitesProfilePosition: Int = if (bundle.containsKey("invitesProfilePosition")) {
                bundle.getInt("invitesProfilePosition")
            } else {
                -1
            }
            val isFromSelect: Boolean = if (bundle.containsKey("isFromSelect")) {
                bundle.getBoolean("isFromSelect")
            } else {
                false
            }
            val position: Int = if (bundle.containsKey("position")) {
                bundle.getInt("position")
            } else {
                0
            }
            // Arguments are passed by position, so they must stay in the constructor's declaration
            // order. Swapping two Booleans or two Ints would still compile.
            return ViewProfileFragmentArgs(sendInvite,ownProfile,isConnection,refId,conversationId,isFromInvites,isLikedUser,replyId,invitesProfilePosition,isFromSelect,position)
        }
    }
}
