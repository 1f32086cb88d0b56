/*
 * Rebuilds the audio call screen's navigation arguments from a Bundle. Three keys are required and
 * are checked in nested order: partner_ref_id, then partner_name, then partner_avatar. The first
 * one that is absent or null is the one reported. The other seven are optional and fall back to
 * fixed defaults. A key that is present but holds null throws in every case, required or optional,
 * with a message that differs from the one for an absent key. Every failure is an
 * IllegalArgumentException, and success returns a fully populated data class.
 */
package app.ui.audiocall.listeners

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.helpers.AppHelpers

/**
 * Holds the ten arguments for the audio call screen. Every field is non-null, so fromBundle must
 * resolve each one to a real value before construction; duration is kept as a String, not a
 * number.
 */
data class AudioCallFragmentArgs(
    val partnerRefId: String,
    val partnerName: String,
    val partnerAvatar: String,
    val channelName: String,
    val appId: String,
    val token: String,
    val userId: String,
    val isOutgoingCall: Boolean,
    val duration: String,
    val ownAvatar: String,
) : NavArgs {



    companion object {

        /**
         * Marked static so Java code can call fromBundle on the class directly.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudioCallFragmentArgs {
            // The first required key is tested through the shared helper, while the later ones
            // call containsKey directly. If this check fails, control drops to the final throw.
            if (AppHelpers.bundleHasKey(bundle, "bundle", AudioCallFragmentArgs::class.java, "partner_ref_id")) {
                // A key that is present but holds null makes getString return null, which reaches
                // the matching elvis throw instead of the missing-key throw.
                bundle.getString("partner_ref_id")?.let { partnerRefId ->
                    if (bundle.containsKey("partner_name")) {
                        bundle.getString("partner_name")?.let { partnerName ->
                            if (bundle.containsKey("partner_avatar")) {
                                bundle.getString("partner_avatar")?.let { partnerAvatar ->
                                    // Optional arguments fall back to their navigation default values when absent.
                                    val channelName =
                                        if (bundle.containsKey("channelName")) {
                                            // The identity let only passes the value through, and
                                            // the elvis throw fires when the key exists but maps
                                            // to null. When the key is absent the default is the
                                            // literal key name, so a bundle without channelName
                                            // yields channelName = "channelName".
                                            bundle.getString("channelName")?.let { value ->
                                                value
                                            }
                                                ?: throw java.lang.IllegalArgumentException(
                                                    "Argument \"channelName\" is marked as non-null but was passed a null value."
                                                )
                                        } else {
                                            "channelName"
                                        }
                                    // Same pattern as channelName: a bundle lacking appId gives
                                    // appId equal to the string "appId", not an empty value.
                                    val appId =
                                        if (bundle.containsKey("appId")) {
                                            bundle.getString("appId")?.let { value ->
                                                value
                                            }
                                                ?: throw java.lang.IllegalArgumentException(
                                                    "Argument \"appId\" is marked as non-null but was passed a null value."
                                                )
                                        } else {
                                            "appId"
                                        }
                                    val token =
                                        if (bundle.containsKey("token")) {
                                            bundle.getString("token")?.let { value ->
                                                value
                                            }
                                                ?: throw java.lang.IllegalArgumentException(
                                                    "Argument \"token\" is marked as non-null but was passed a null value."
                                                )
                                        } else {
                                            "token"
                                        }
                                    val userId =
                                        if (bundle.containsKey("userId")) {
                                            bundle.getString("userId")?.let { value ->
                                                value
                                            }
                                                ?: throw java.lang.IllegalArgumentException(
                                                    "Argument \"userId\" is marked as non-null but was passed a null value."
                                                )
                                        } else {
                                            "userId"
                                        }
                                    // The only non-String argument, and it defaults to true when
                                    // absent. If the key is present but does not hold a Boolean,
                                    // Bundle.getBoolean returns false rather than throwing.
                                    val isOutgoingCall =
                                        if (bundle.containsKey("isOutgoingCall")) {
                                            bundle.getBoolean("isOutgoingCall")
                                        } else {
                                            true
                                        }
                                    val duration =
                                        if (bundle.containsKey("duration")) {
                                            bundle.getString("duration")?.let { value ->
                                                value
                                            }
                                                ?: throw java.lang.IllegalArgumentException(
                                                    "Argument \"duration\" is marked as non-null but was passed a null value."
                                                )
                                        } else {
                                            "duration"
                                        }
                                    // This key uses snake_case like the required ones, while the
                                    // other optional keys are camelCase. Each key string must
                                    // match exactly what the sender put into the Bundle.
                                    val ownAvatar =
                                        if (bundle.containsKey("own_avatar")) {
                                            bundle.getString("own_avatar")?.let { value ->
                                                value
                                            }
                                                ?: throw java.lang.IllegalArgumentException(
                                                    "Argument \"own_avatar\" is marked as non-null but was passed a null value."
                                                )
                                        } else {
                                            "own_avatar"
                                        }
                                    // Reached only when every required key is present and non-null
                                    // and every present optional key is non-null.
                                    return AudioCallFragmentArgs(
                                        partnerRefId = partnerRefId,
                                        partnerName = partnerName,
                                        partnerAvatar = partnerAvatar,
                                        channelName = channelName,
                                        appId = appId,
                                        token = token,
                                        userId = userId,
                                        isOutgoingCall = isOutgoingCall,
                                        duration = duration,
                                        ownAvatar = ownAvatar,
                                    )
                                }
                                    ?: throw java.lang.IllegalArgumentException(
                                        "Argument \"partner_avatar\" is marked as non-null but was passed a null value."
                                    )
                            }
                            // Reached when partner_avatar is absent after both earlier keys
                            // passed.
                            throw java.lang.IllegalArgumentException(
                                "Required argument \"partner_avatar\" is missing and does not have an android:defaultValue"
                            )
                        }
                            ?: throw java.lang.IllegalArgumentException(
                                "Argument \"partner_name\" is marked as non-null but was passed a null value."
                            )
                    }
                    // Reached when partner_name is absent after partner_ref_id passed.
                    throw java.lang.IllegalArgumentException(
                        "Required argument \"partner_name\" is missing and does not have an android:defaultValue"
                    )
                }
                    ?: throw java.lang.IllegalArgumentException(
                        "Argument \"partner_ref_id\" is marked as non-null but was passed a null value."
                    )
            }
            // Reached when the helper reports partner_ref_id absent; no other key is inspected in
            // that case.
            throw java.lang.IllegalArgumentException("Required argument \"partner_ref_id\" is missing and does not have an android:defaultValue")
        }
    }
}
