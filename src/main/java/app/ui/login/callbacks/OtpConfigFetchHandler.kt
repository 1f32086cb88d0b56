/*
 * When the fragment's showErrorDialog is true, starts a 15-second OtpResendTimer and runs a
 * remote-config fetch task, then attaches OtpRemoteConfigCompleteListener with the shared running
 * flag, the timer and the config instance. When the flag is false nothing is started.
 */
package app.ui.login.callbacks

import com.brirafen.app.ui.login.OtpFragment
import app.util.helpers.AppHelpers
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.jvm.internal.Ref

class OtpConfigFetchHandler(
    private val fragment: OtpFragment
) : () -> Unit  {
    override fun invoke() {
        if (fragment.showErrorDialog) {
            // A Ref.BooleanRef lets the timer and the completion listener read and change the same
            // flag; OtpResendTimer sets it to false when it finishes.
            val timerFlag = Ref.BooleanRef().apply { element = true }
            val timer = OtpResendTimer(timerFlag, fragment)
            timer.start()                                                               //Start the resend timer
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
            // A zero minimum fetch interval means cached config is never fresh enough to skip
            // fetching.
            configSettings.setMinimumFetchIntervalInSeconds(0)
            AppHelpers.runTask(
                remoteConfig,
                configSettings.build()
            ).addOnCompleteListener(OtpRemoteConfigCompleteListener(timerFlag, timer, remoteConfig, fragment))  //Attach OtpRemoteConfigCompleteListener
        }
    }
}
