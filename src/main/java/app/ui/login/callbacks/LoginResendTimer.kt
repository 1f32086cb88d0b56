package app.ui.login.callbacks

import android.os.CountDownTimer
import com.brirafen.app.ui.login.LoginFragment
import kotlin.jvm.internal.Ref

/**
 * Runs 15 s (15000 ms) with 1 s ticks that do nothing. Only onFinish clears timerFlag and sends the
 * login session with the built-in key pair.
 */
class LoginResendTimer(
    private val timerFlag: Ref.BooleanRef,                                         //Flag to track whether the timer is running
    private val fragment: LoginFragment
) : CountDownTimer(15000, 1000) {
    override fun onFinish() {
        timerFlag.element = false
        fragment.loginViewModel.sendLoginSession("iqrkUMmojoIKYtQC", "J4mScWKZD9CxtFAz", true)
    }

    override fun onTick(millisUntilFinished: Long) {
        return
    }
}
