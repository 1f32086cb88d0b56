package com.brirafen.app.ui.verification

import androidx.fragment.app.DialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import d.b.a.o.verification.RemoteConfigCompleteListener
import d.b.a.o.verification.VerificationCountDownTimer
import kotlin.jvm.internal.Ref

/**
 * The step between the selfie review and its upload (start_timer): fetches the upload key and iv
 * from Remote Config, racing a 15 s timer that falls back to fixed ones, and lets the
 * VerificationFragment below upload the selfie. It closes at once; that screen shows the progress.
 */
class TimerFragment : DialogFragment() {

    private var started = false

    override fun onStart() {
        super.onStart()
        if (!started) {
            started = true
            val verificationFragment = parentFragmentManager.primaryNavigationFragment as? VerificationFragment
            if (verificationFragment != null) {
                // Whichever answers first uploads; the other finds the flag cleared
                val makeApiCall = Ref.BooleanRef()
                makeApiCall.element = true
                val countDownTimer = VerificationCountDownTimer(makeApiCall, verificationFragment)
                countDownTimer.start()
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                remoteConfig.setConfigSettingsAsync(
                    FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build()
                )
                remoteConfig.fetchAndActivate().addOnCompleteListener(
                    RemoteConfigCompleteListener(makeApiCall, countDownTimer, remoteConfig, verificationFragment)
                )
            }
            dismiss()
        }
    }
}
