package com.brirafen.app.data.response.login

/**
 * Reply to OTP verification: the session token and the same launch fields as AppLaunchResponse.
 */
data class VerifyOtpResponse(
    val status: Boolean = false,
    val auth_token: String? = null,
    val mandatory: Boolean = false,
    val message: String? = null,
    val profile_state: String? = null,
    val first_name: String? = null,
    val age: Int? = null,
    val gender: String? = null,
    val avatar: String? = null,
    val ref: String? = null,
    val percentage_profile_complete: Int? = null,
    val show_weekly: Boolean = false,
    val verification_status: String? = null,
    val has_premium_subscription: Boolean = false,
    val has_subscription: Boolean = false,
    val application_stage: String? = null,
    val zendesk_url: String? = null,
    val use_firebase_face_recognition: Boolean = false,
    val id: Int? = null,
    val use_presigned_url: Boolean = false,
    val image_upload_api: String? = null,
    val selfie_verification_allowed: Boolean = false,
    val selfie_verification_message: String? = null,
    val can_make_audio_call: Boolean = false,
    val can_make_video_call: Boolean = false,
    val can_play_trivia: Boolean = false,
    val instagram_reel_webpage_url: String? = null,
    val selfie_gesture: String? = null,
    val attempts_left: Int? = null,
    val has_select_subscription: Boolean = false,
    val has_plus_subscription: Boolean = false
)
