/*
 * Counts down 15 seconds with 1-second ticks that do nothing. It then clears the shared running
 * flag and calls fragment.requestOtp with the fixed string pair and resend set to true.
 */
package app.ui.login.callbacks

import android.os.CountDownTimer
import com.brirafen.app.ui.login.OtpFragment
import kotlin.jvm.internal.Ref

class OtpResendTimer(
    private val timerFlag: Ref.BooleanRef,                                            //Flag to track whether the timer is running
    private val fragment: OtpFragment
) : CountDownTimer(15000, 1000) {
    override fun onFinish() {
        timerFlag.element = false
        fragment.requestOtp("iqrkUMmojoIKYtQC", "J4mScWKZD9CxtFAz", true)
    }

    override fun onTick(millisUntilFinished: Long) {
        return
    }

}
