/*
 * Handles each state of the profile-update call for the onboarding fragment. Loading shows the
 * progress bar only when showLoading is set, while success and error always hide it. On success it
 * copies the response into the home view model. It then either routes to the start_quabeLio
 * destination when the image was flagged, or, once the application stage is completed, logs the
 * event, persists call and selfie settings and reveals the submit view. Errors show a popup only
 * on the first load.
 */
package app.onboarding.stages

import android.os.Bundle
import android.view.View
import app.billing.showOfflinePopup
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.onboarding.UpdateProfileResponse
import com.brirafen.app.ui.onBoarding.OnboardingFragment
import com.neetho.app.R

class UpdateProfileHandler(
    private val fragment: OnboardingFragment,
    private val showLoading: Boolean
) : (ApiResponse<UpdateProfileResponse>) -> Unit {

    override fun invoke(apiResponse: ApiResponse<UpdateProfileResponse>) {
        when (apiResponse) {
            is ApiResponse.Loading -> {
                if (showLoading) {
                    fragment.binding!!.progressBarLoader.visibility = View.VISIBLE
                }
            }
            is ApiResponse.Success -> {
                fragment.binding!!.progressBarLoader.visibility = View.GONE
                // Success is expected to carry data; a null payload throws here.
                val data = apiResponse.data!!

                // Fields are paired as listed here, not by matching names, so each view model
                // property takes exactly the response field on its line.
                with(fragment.homeViewModel) {
                    userId = data.id
                    refCode = data.auth_token
                    ref = data.ref
                    firstName = data.first_name
                    avatarSource = data.gender
                    avatar = data.avatar
                    verificationStatus = data.verification_status
                    percentageComplete = data.percentage_profile_complete
                    hasSubscription = data.has_subscription
                    profileState = data.profile_state
                    pendingFlag = data.selfie_verification_allowed
                    language = data.selfie_verification_message
                    isRefreshing = data.can_make_video_call
                    isSaving = data.can_make_audio_call
                    isLoadingMore = data.can_play_trivia
                    phoneCode = data.instagram_reel_webpage_url
                    phoneNumber = data.selfie_gesture
                }

                // The inappropriate-image check runs first, so such a response never reaches the
                // completed branch even when application_stage is completed.
                if (data.profile_state == "image_inappropriate") {
                    val useFirebaseFaceRecognition = fragment.args.useFirebaseFaceRecognition
                    fragment.navController.navigate(
                        R.id.start_quabeLio,
                        Bundle().apply {
                            // Forwards the flag this screen was opened with, under the same key
                            // OnboardingFragmentArgs requires.
                            putBoolean("use_firebase_face_recognition", useFirebaseFaceRecognition)
                        },
                        null
                    )
                } else if (data.application_stage == "completed") {
                    fragment.eventLogger.logEvent("applied_full", true)
                    // Persists the response's audio, video, trivia and selfie settings to the data
                    // store.
                    with(fragment.dataStore) {
                        setValue(DataStore.USER_PROFILE, "")
                        setValue(DataStore.CAN_MAKE_AUDIO_CALL, data.can_make_audio_call)
                        setValue(DataStore.CAN_MAKE_VIDEO_CALL, data.can_make_video_call)
                        setValue(DataStore.CAN_MAKE_TRIVIA_CALL, data.can_play_trivia)
                        setValue(DataStore.SELFIE_VERIFICATION_ALLOWED, data.selfie_verification_allowed)
                        setValue(DataStore.SELFIE_VERIFICATION_MESSAGE, data.selfie_verification_message)
                    }
                    fragment.binding!!.submitView.visibility = View.VISIBLE
                }
            }
            is ApiResponse.Error -> {
                fragment.binding!!.progressBarLoader.visibility = View.GONE
                // isFirstLoad is set from outside through FlagSetter; when it is false, an error
                // only hides the loader.
                if (fragment.isFirstLoad) {
                    // The server message is shown only when it is flagged as a backend error and
                    // non-empty; every other error gets the fixed text.
                    if (apiResponse.errorResponse.is_backend_error && !apiResponse.errorResponse.message.isNullOrEmpty()) {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding!!.root,
                            apiResponse.errorResponse.message!!
                        )
                    } else {
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding!!.root,
                            "Something went wrong contact team@support.example"
                        )
                    }
                }
            }
        }
    }
}
