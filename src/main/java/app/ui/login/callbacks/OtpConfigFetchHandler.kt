package app.ui.login.callbacks

import com.brirafen.app.ui.login.OtpFragment
import app.util.helpers.AppHelpers
import d.g.d.k0.f_2
import d.g.d.k0.k_2
import kotlin.jvm.internal.Ref

class OtpConfigFetchHandler(
    private val fragment: OtpFragment
) : () -> Unit  {
    override fun invoke() {
        // Nothing runs, not even the timer, unless showErrorDialog is true.
        if (fragment.showErrorDialog) {
            // The timer sets this flag to false when it finishes, and the listener holds the same
            // flag and timer.
            val timerFlag = Ref.BooleanRef().apply { element = true }
            val timer = OtpResendTimer(timerFlag, fragment)
            timer.start()                                                               //Start the resend timer
            val remoteConfig = f_2.b()
            val configSettings = k_2.b_2()
            configSettings.b(0)
            AppHelpers.runTask(
                remoteConfig,
                configSettings.a(),
                remoteConfig.b
            ).b(OtpRemoteConfigCompleteListener(timerFlag, timer, remoteConfig, fragment))  //Attach OtpRemoteConfigCompleteListener
        }
    }
}
