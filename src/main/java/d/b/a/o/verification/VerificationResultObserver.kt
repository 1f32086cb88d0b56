/*
 * Reacts to the result of a selfie verification request and updates the verification screen. On
 * success it stops the dots animation and copies fields from the JSON response into the shared
 * view model. It then persists whether selfie verification is allowed, together with the message,
 * and shows one of three outcomes: verified, failed with retries left, or the fragment's own
 * failure view. On error it stops the animation, shows a generic toast and navigates up. Any other
 * status is ignored.
 */
package d.b.a.o.verification

import android.view.View
import app.billing.Resource
import app.billing.Status
import app.billing.showToast
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.verification.VerificationFragment
import com.neetho.app.R

class VerificationResultObserver(private val verificationFragment: VerificationFragment) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val res = result as Resource<com.google.gson.JsonObject>

        when (res.status) {

            // SUCCESS needs non-null data, because every read below uses !!.
            Status.SUCCESS -> {

                // Removing the pending dotsAnimator callback from the handler stops the waiting
                // animation before the result is shown. The ERROR branch does the same.
                verificationFragment.handler.removeCallbacks(verificationFragment.dotsAnimator)
                println("Verify selfie success:-" + res.data!!)

                // selfie_gesture is optional. A missing key, a JSON null or an empty string leaves
                // the stored selfieGesture as it was, so "" keeps the earlier gesture.
                val g = res.data!!.get("selfie_gesture")?.takeIf { !it.isJsonNull }?.asString
                if (g != null && !g.isNullOrEmpty()) {
                    verificationFragment.sharedViewModel.selfieGesture = g
                } else {
                    verificationFragment.sharedViewModel.selfieGesture = verificationFragment.sharedViewModel.selfieGesture
                }
                // The remaining keys must be present: for a missing key, get returns null and the
                // asString, asInt or asBoolean call that follows throws.
                verificationFragment.sharedViewModel.verificationStatus = res.data!!.get("verification_status").asString
                verificationFragment.sharedViewModel.percentageComplete = res.data!!.get("percentage_profile_complete").asInt
                verificationFragment.sharedViewModel.profileCompleteWithoutSelfie = res.data!!.get("profile_complete_without_selfie").asInt
                res.data!!.get("verification_status").asString
                verificationFragment.sharedViewModel.attemptsLeft = res.data!!.get("attempts_left").asInt
                verificationFragment.sharedViewModel.isSelfieVerificationAllowed = res.data!!.get("selfie_verification_allowed").asBoolean
                verificationFragment.sharedViewModel.message = res.data!!.get("message").asString

                // The persisted values fall back to false and to an empty message when the view
                // model fields are null, so the data store gets a value every time.
                verificationFragment.dataStore.setValue(DataStore.SELFIE_VERIFICATION_ALLOWED, verificationFragment.sharedViewModel.isSelfieVerificationAllowed ?: false)
                verificationFragment.dataStore.setValue(DataStore.SELFIE_VERIFICATION_MESSAGE, verificationFragment.sharedViewModel.message ?: "")

                // isVerified on the shared view model picks the layout. The verified layout hides
                // the guidelines, upload, back and title views and routes continueButton to
                // BackButtonClickListener.
                if (verificationFragment.sharedViewModel.isVerified()) {
                    with(verificationFragment.binding!!) {
                        subheading.visibility = View.VISIBLE
                        heading.text = "Congrats!\nYou’re verified"
                        subheading.text = "Thank you for participating in building a more authentic community"
                        gestureAvatarLayout.visibility = View.GONE
                        verificationStatusIcon.setImageResource(R.drawable.home_verify_icon)
                        verificationStatusIcon.visibility = View.VISIBLE
                        verificationGuidelinesPointLayout.root.visibility = View.GONE
                        bottomLayout.uploadHint.visibility = View.GONE
                        bottomLayout.failureMessage.visibility = View.GONE
                        bottomLayout.successButton.visibility = View.VISIBLE
                        bottomLayout.uploadButton.visibility = View.GONE
                        backButton.visibility = View.GONE
                        title.visibility = View.GONE
                        bottomLayout.continueButton.setOnClickListener(
                            BackButtonClickListener(verificationFragment)
                        )
                    }
                } else {
                    // The retry layout needs selfie verification to be allowed and at least one
                    // attempt left. With attempts_left 0, or with verification not allowed,
                    // control falls through to showVerificationFailed. attemptsLeft is non-null
                    // here because it was just set from the response.
                    if (verificationFragment.sharedViewModel.isSelfieVerificationAllowed == true &&
                        verificationFragment.sharedViewModel.attemptsLeft!! > 0) {
                        with(verificationFragment.binding!!) {
                            heading.text = "Failed!"
                            subheading.visibility = View.VISIBLE
                            gestureAvatar.visibility = View.VISIBLE
                            ownAvatar.visibility = View.VISIBLE
                            verificationStatusIcon.visibility = View.VISIBLE
                            verificationStatusIcon.setImageResource(R.drawable.verification_failed_icon)
                            subheading.text = "Sorry, we couldn't verify you. Try again and make sure that"
                            verificationGuidelinesPointLayout.root.visibility = View.VISIBLE
                            verificationGuidelinesPointLayout.point1Icon.visibility = View.VISIBLE
                            verificationGuidelinesPointLayout.point2Icon.visibility = View.VISIBLE
                            verificationGuidelinesPointLayout.point3Icon.visibility = View.VISIBLE
                            verificationGuidelinesPointLayout.point1Text.text = "Your face is clearly visible"
                            verificationGuidelinesPointLayout.point2Text.text = "Your face matches the photos uploaded"
                            verificationGuidelinesPointLayout.point3Text.text = "You copy the hand gesture"
                            bottomLayout.attemptsLayout.visibility = View.VISIBLE
                            bottomLayout.successButton.visibility = View.GONE
                            bottomLayout.uploadButton.visibility = View.GONE
                            bottomLayout.uploadHint.visibility = View.GONE
                            bottomLayout.failureMessage.visibility = View.VISIBLE
                            // Shows the remaining count, for example "2", and sends retryButton
                            // clicks to ResubmitClickListener.
                            bottomLayout.attemptsCount.text = verificationFragment.sharedViewModel.attemptsLeft.toString()
                            bottomLayout.retryButton.setOnClickListener(
                                ResubmitClickListener(verificationFragment)
                            )
                        }
                    } else {
                        verificationFragment.showVerificationFailed()
                    }
                }
            }

            // Every error gets the same generic message and leaves the screen, whatever the error
            // content.
            Status.ERROR -> {
                verificationFragment.handler.removeCallbacks(verificationFragment.dotsAnimator)
                verificationFragment.showToast(verificationFragment.getString(R.string.something_went_wrong))
                verificationFragment.navController.navigateUp()
            }

            else -> {}
        }
    }
}
