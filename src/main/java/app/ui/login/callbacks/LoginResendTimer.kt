package app.ui.login.callbacks

import android.os.CountDownTimer
import com.brirafen.app.ui.login.LoginFragment
import kotlin.jvm.internal.Ref

/**
 * Runs 15 s (15000 ms) with 1 s ticks that do nothing. Only onFinish clears timerFlag and logs the
 * event.
 */
class LoginResendTimer(
    private val timerFlag: Ref.BooleanRef,                                         //Flag to track whether the timer is running
    private val fragment: LoginFragment
) : CountDownTimer(15000, 1000) {
    override fun onFinish() {
        timerFlag.element = false
        fragment.eventLogger.logEvent("iqrkUMmojoIKYtQC", "J4mScWKZD9CxtFAz", true)
    }

    override fun onTick(millisUntilFinished: Long) {
        return
    }
}
