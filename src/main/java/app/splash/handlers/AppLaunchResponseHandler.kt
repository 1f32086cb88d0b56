/*
 * Handles the result of the app launch request on the splash screen. A success does one of three
 * things: it shows a blocking update dialog, or an invalid-account dialog, or it copies the launch
 * data into the activity's view model and data store and then starts profile-state navigation. An
 * error may show an offline popup, and a loading result is ignored. Everything it touches belongs
 * to the passed activity, so that activity's dialogs, view model, data store and navigation must
 * be set up before the handler is invoked.
 */
package app.splash.handlers

import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.AppLaunchResponse
import com.brirafen.app.ui.splashScreen.SplashActivity

import app.billing.showDialogSafely
import app.billing.showOfflinePopup

import kotlinx.coroutines.launch

/**
 * Implements a function type, so an instance can be passed directly wherever a callback taking an
 * ApiResponse is expected.
 */
internal class AppLaunchResponseHandler(
    private val activity: SplashActivity,
) :
    ((ApiResponse<out Any>) -> Unit) {
    override fun invoke(response: ApiResponse<out Any>) {
        when (response) {
            is ApiResponse.Success<*> -> {
                // This is set before any branch, so the mandatory-update and invalid-account paths
                // also mark the launch data as loaded.
                activity.initialDataLoaded = true
                activity.setNavHostBackground()
                // Throws if data is null or is not an AppLaunchResponse, so a success must carry
                // that exact payload.
                val response2 = response.data!! as AppLaunchResponse
                // A mandatory update blocks the app until the user updates from the store.
                if (response2.mandatory) {
                    activity.updateAppDialog.setCancelable(false)
                    activity.updateAppDialog.setTitle("Update App")
                    activity.updateAppDialog.setMessage("A new version of the app  is available and is required to continue, please click below to update to the latest version.")
                    activity.updateAppDialog.setButtonText("Update Now")
                    // The dialog cannot be cancelled, so only this button leaves it; the action
                    // opens the store and finishes the activity.
                    activity.updateAppDialog.onButtonClick = OpenPlayStoreAction(activity.updateAppDialog, activity)
                    activity.updateAppDialog.showDialogSafely(activity.supportFragmentManager, "UpdateAppDialog")
                } else {
                    // Stored before the account check because both that check and
                    // navigateByProfileState read profileState from the view model.
                    activity.appViewModel.profileState = response2.profile_state
                    // A banned profile skips this dialog even when invalid_account is true:
                    // invalid_account true with "banned_state" falls to the else branch, which
                    // copies the data and routes to the banned screen.
                    if (response2.invalid_account && activity.appViewModel.profileState != "banned_state") {
                        activity.invalidAccountDialog.setCancelable(false)
                        activity.invalidAccountDialog.setTitle("Invalid Account")
                        activity.invalidAccountDialog.setMessage(response2.message ?: "")
                        activity.invalidAccountDialog.setButtonText("Logout")
                        activity.invalidAccountDialog.onButtonClick = ClearDataStoreAction(activity)
                        activity.invalidAccountDialog.showDialogSafely(activity.supportFragmentManager, "InvalidAccountDialog")
                    } else {
                        // Launch fields are copied one to one, each into the view model property
                        // on the left, even where the two names differ.
                        activity.appViewModel.phoneNumber = response2.selfie_gesture
                        activity.appViewModel.phoneCode = response2.instagram_reel_webpage_url
                        activity.appViewModel.firstName = response2.first_name
                        activity.appViewModel.age = response2.age
                        activity.appViewModel.avatarSource = response2.gender
                        activity.appViewModel.avatar = response2.avatar
                        activity.appViewModel.ref = response2.ref
                        activity.appViewModel.percentageComplete = response2.percentage_profile_complete
                        activity.appViewModel.profileCompleteWithoutSelfie = response2.profile_complete_without_selfie
                        activity.appViewModel.showWeekly = response2.show_weekly
                        activity.appViewModel.verificationStatus = response2.verification_status
                        activity.appViewModel.hasPremiumSubscription = response2.has_premium_subscription
                        activity.appViewModel.token = response2.application_stage
                        activity.appViewModel.zendeskUrl = response2.zendesk_url
                        activity.appViewModel.isActive = response2.use_firebase_face_recognition
                        activity.appViewModel.userId = response2.id
                        activity.appViewModel.usePresignedUrl = response2.use_presigned_url
                        activity.appViewModel.imageUploadApi = response2.image_upload_api
                        activity.appViewModel.pendingFlag = response2.selfie_verification_allowed
                        activity.appViewModel.language = response2.selfie_verification_message
                        activity.appViewModel.isAudioCall = response2.can_make_audio_call
                        activity.appViewModel.isVideoCall = response2.can_make_video_call
                        activity.appViewModel.isTriviaMode = response2.can_play_trivia
                        activity.appViewModel.retryCount = response2.attempts_left
                        activity.appViewModel.hasSelectSubscription = response2.has_select_subscription
                        activity.appViewModel.hasPlusSubscription = response2.has_plus_subscription
                        // Only these selfie and call flags are also written to the data store; the
                        // other values live in the view model alone.
                        activity.dataStore.setValue(DataStore.SELFIE_VERIFICATION_ALLOWED, response2.selfie_verification_allowed)
                        // A null message is stored as an empty string rather than null.
                        activity.dataStore.setValue(DataStore.SELFIE_VERIFICATION_MESSAGE, response2.selfie_verification_message ?: "")
                        activity.dataStore.setValue(DataStore.CAN_MAKE_AUDIO_CALL, response2.can_make_audio_call)
                        activity.dataStore.setValue(DataStore.CAN_MAKE_VIDEO_CALL, response2.can_make_video_call)
                        activity.dataStore.setValue(DataStore.CAN_MAKE_TRIVIA_CALL, response2.can_play_trivia)
                        activity.appViewModel.isPaused = true
                        // navigateByProfileState is suspend, so it runs in the activity's
                        // lifecycle scope after all the values above are set, and it is cancelled
                        // if the activity is destroyed.
                        activity.lifecycleScope.launch {
                            navigateByProfileState(activity)
                        }
                    }
                }
            }

            is ApiResponse.Error -> {
                val error = response.errorResponse
                // The popup appears only while loadingState is true and the error is a backend
                // error with a non-empty message; any other error is dropped silently.
                if (activity.appViewModel.loadingState.value == true) {
                    val errorMessage = error.message
                    if (error.is_backend_error && !errorMessage.isNullOrEmpty()) {
                        if (activity.appViewModel.loadingState.value == true) {
                            activity.window.decorView.apply {
                                // decorView is cast because showOfflinePopup takes the window's
                                // root view as a ViewGroup.
                                activity.showOfflinePopup(this as ViewGroup, errorMessage)
                            }
                        }
                    }
                }
            }

            is ApiResponse.Loading -> {}
        }
    }
}
