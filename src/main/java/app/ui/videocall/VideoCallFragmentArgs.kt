/*
 * Builds the video call screen's navigation arguments from a Bundle. The three partner keys are
 * required. Every other string key falls back to its own key name when absent. A string key that
 * is present but null always throws IllegalArgumentException. fromBundle sets the class loader
 * first, then reads each key in turn and passes all ten values to the constructor.
 */
package app.ui.videocall

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Data-class equality compares all ten values, so argument sets built from equal bundles are
 * equal.
 */
data class VideoCallFragmentArgs(
    val partnerRefId: String,
    val partnerName: String,
    val partnerAvatar: String,
    val channelName: String,
    val appId: String,
    val token: String,
    val userId: String,
    val isOutgoingCall: Boolean,
    val duration: String,
    val ownAvatar: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoCallFragmentArgs {
            // Assigned before any read so the Bundle unpacks its contents with this class's
            // loader.
            bundle.classLoader = VideoCallFragmentArgs::class.java.classLoader
            
            // Absence and a present-but-null value throw with distinct messages; a bundle lacking
            // partner_ref_id fails here before any later key is checked.
            val partnerRefId = if (bundle.containsKey("partner_ref_id")) {
                bundle.getString("partner_ref_id") ?: throw IllegalArgumentException("Argument \"partner_ref_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"partner_ref_id\" is missing and does not have an android:defaultValue")
            }
            
            val partnerName = if (bundle.containsKey("partner_name")) {
                bundle.getString("partner_name") ?: throw IllegalArgumentException("Argument \"partner_name\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"partner_name\" is missing and does not have an android:defaultValue")
            }
            
            val partnerAvatar = if (bundle.containsKey("partner_avatar")) {
                bundle.getString("partner_avatar") ?: throw IllegalArgumentException("Argument \"partner_avatar\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"partner_avatar\" is missing and does not have an android:defaultValue")
            }
            
            // From here on, a missing key yields the key's own name, so a bundle holding only the
            // three partner keys gives channelName "channelName" and token "token".
            val channelName = if (bundle.containsKey("channelName")) {
                bundle.getString("channelName") ?: throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
            } else {
                "channelName"
            }
            
            val appId = if (bundle.containsKey("appId")) {
                bundle.getString("appId") ?: throw IllegalArgumentException("Argument \"appId\" is marked as non-null but was passed a null value.")
            } else {
                "appId"
            }
            
            val token = if (bundle.containsKey("token")) {
                bundle.getString("token") ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            } else {
                "token"
            }
            
            val userId = if (bundle.containsKey("userId")) {
                bundle.getString("userId") ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            } else {
                "userId"
            }
            
            // getBoolean cannot return null, so only absence is tested, and a missing key makes
            // the call outgoing.
            val isOutgoingCall = if (bundle.containsKey("isOutgoingCall")) {
                bundle.getBoolean("isOutgoingCall")
            } else {
                true
            }
            
            val duration = if (bundle.containsKey("duration")) {
                bundle.getString("duration") ?: throw IllegalArgumentException("Argument \"duration\" is marked as non-null but was passed a null value.")
            } else {
                "duration"
            }
            
            val ownAvatar = if (bundle.containsKey("own_avatar")) {
                bundle.getString("own_avatar") ?: throw IllegalArgumentException("Argument \"own_avatar\" is marked as non-null but was passed a null value.")
            } else {
                "own_avatar"
            }
            
            // Every value but isOutgoingCall is a String, so swapping two arguments here would
            // still compile.
            return VideoCallFragmentArgs(partnerRefId, partnerName, partnerAvatar, channelName, appId, token, userId, isOutgoingCall, duration, ownAvatar)
        }
    }
}
