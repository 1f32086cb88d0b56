/*
 * Finishes a verified OTP login once the stored preferences hold an auth token. It copies the
 * verify response into homeViewModel, stores the selfie and call permissions in DataStore, and
 * then routes by profile_state. The preferences are used only as that gate; every copied value
 * comes from the response captured at construction. Each route first checks the current
 * destination. If the screen is already showing, a call neither navigates again nor hides the
 * progress bar.
 */
package app.ui.login.callbacks

import android.view.View
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.response.login.VerifyOtpResponse
import com.brirafen.app.ui.login.OtpFragment
import app.util.helpers.AppHelpers
import com.neetho.app.R
import androidx.datastore.preferences.core.Preferences

class OtpVerifyResponseHandler(
    private val fragment: OtpFragment,
    private val response: VerifyOtpResponse
) : (Preferences) -> Unit {

    /**
     * All of the work below is skipped when the AUTH_TOKEN entry is null.
     */
    override fun invoke(authTokenFlag: Preferences) {
        // Checking if the user is authenticated
        if (authTokenFlag[DataStore.AUTH_TOKEN] != null) {

            // homeViewModel is filled before navigating so the next destination can read these
            // values. Several fields go to differently named properties: auth_token to refCode,
            // application_stage to token, gender to avatarSource, selfie_verification_message to
            // language; the call, trivia, reel, gesture and attempts fields go to the properties
            // that AppLaunchResponseHandler fills from the same fields.
            fragment.homeViewModel.userId = response.id
            fragment.homeViewModel.refCode = response.auth_token
            fragment.homeViewModel.profileState = response.profile_state
            fragment.homeViewModel.token = response.application_stage
            fragment.homeViewModel.zendeskUrl = response.zendesk_url
            // isActive carries use_firebase_face_recognition; the onboarding and image-review
            // routes below read it back with !!, so a null value there throws.
            fragment.homeViewModel.isActive = response.use_firebase_face_recognition
            fragment.homeViewModel.usePresignedUrl = response.use_presigned_url
            fragment.homeViewModel.showWeekly=response.show_weekly
            fragment.homeViewModel.firstName = response.first_name
            fragment.homeViewModel.isOpen = response.mandatory
            fragment.homeViewModel.avatarSource = response.gender
            fragment.homeViewModel.age = response.age
            fragment.homeViewModel.avatar = response.avatar
            fragment.homeViewModel.percentageComplete = response.percentage_profile_complete
            fragment.homeViewModel.verificationStatus = response.verification_status
            fragment.homeViewModel.ref = response.ref
            fragment.homeViewModel.hasPremiumSubscription = response.has_premium_subscription
            fragment.homeViewModel.imageUploadApi=response.image_upload_api
            fragment.homeViewModel.pendingFlag = response.selfie_verification_allowed
            fragment.homeViewModel.language=response.selfie_verification_message
            fragment.homeViewModel.isAudioCall=response.can_make_audio_call
            fragment.homeViewModel.isVideoCall=response.can_make_video_call
            fragment.homeViewModel.isTriviaMode=response.can_play_trivia
            fragment.homeViewModel.phoneCode=response.instagram_reel_webpage_url
            fragment.homeViewModel.phoneNumber=response.selfie_gesture
            fragment.homeViewModel.retryCount=response.attempts_left
            fragment.homeViewModel.hasSelectSubscription=response.has_select_subscription
            fragment.homeViewModel.hasPlusSubscription=response.has_plus_subscription

            // Only the message below gets an empty-string fallback; the Boolean flags are passed
            // on exactly as the response holds them.
            fragment.dataStore.setValue(
                DataStore.SELFIE_VERIFICATION_ALLOWED,
                response.selfie_verification_allowed
            )
            // A null message is stored as an empty string, so readers of
            // SELFIE_VERIFICATION_MESSAGE cannot tell null from empty.
            fragment.dataStore.setValue(
                DataStore.SELFIE_VERIFICATION_MESSAGE,
                response.selfie_verification_message ?: ""
            )
            fragment.dataStore.setValue(
                DataStore.CAN_MAKE_AUDIO_CALL,
                response.can_make_audio_call
            )
            fragment.dataStore.setValue(
                DataStore.CAN_MAKE_VIDEO_CALL,
                response.can_make_video_call
            )
            fragment.dataStore.setValue(
                DataStore.CAN_MAKE_TRIVIA_CALL,
                response.can_play_trivia
            )

            // Redirect according to profile state
            when (response.profile_state) {
                "banned_state" -> {
                    // banned_state navigates through start_banned unless profileBanned is already
                    // current; a null current destination counts as not being there.
                    val currentDestination = fragment.navController.currentDestination
                    if (currentDestination == null || currentDestination.id != R.id.profileBanned) {
                        AppHelpers.navigateTo(fragment.navController, R.id.start_banned, null)
                        // The progress bar is hidden only when navigation happens; on the target
                        // screen already it is left as it is.
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                }

                "image_pending_approval", "image_inappropriate" -> {
                    val currentDestination = fragment.navController.currentDestination
                    // Both image-review states share one route; for example, image_inappropriate
                    // while quabeLioFragment is already current changes nothing.
                    if (currentDestination == null || currentDestination.id != R.id.quabeLioFragment) {
                        // The !! on isActive throws if the response had a null
                        // use_firebase_face_recognition, after every DataStore write above has
                        // already run.
                        AppHelpers.navigateWithBooleanArg(
                            "use_firebase_face_recognition",
                            fragment.homeViewModel.isActive!!,
                            fragment.navController, R.id.start_quabeLio, null
                        )
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                }

                // A null profile_state leads to onboarding, after fb_mobile_complete_registration
                // is logged when a Facebook logger is present.
                null -> {
                    val currentDestination = fragment.navController.currentDestination
                    if (currentDestination == null || currentDestination.id != R.id.onboardingFragment) {


                        fragment.eventLogger.facebookLogger?.logEvent("fb_mobile_complete_registration")
                        AppHelpers.navigateWithBooleanArg(
                            "use_firebase_face_recognition",
                            fragment.homeViewModel.isActive!!,
                            fragment.navController, R.id.start_onboarding_nav, null
                        )
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                }

                else -> {
                    // Every other profile_state string, including an empty one, goes to the home
                    // fragment and logs the same registration event first.
                    val currentDestination = fragment.navController.currentDestination
                    if (currentDestination == null || currentDestination.id != R.id.homeFragment) {
                        fragment.eventLogger.facebookLogger?.logEvent("fb_mobile_complete_registration")
                        AppHelpers.navigateTo(fragment.navController, R.id.start_home_fragment, null)
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }
}
