/*
 * Runs a 15 second countdown that ticks every second and does nothing on each tick. When the
 * countdown ends, it sets the shared flag to false and asks the verification fragment to upload
 * the selfie with the given arguments.
 */
package d.b.a.o.verification

import android.os.CountDownTimer
import com.brirafen.app.ui.verification.VerificationFragment
import kotlin.jvm.internal.Ref

class VerificationCountDownTimer(
    private val finishedRef: Ref.BooleanRef,
    private val verificationFragment: VerificationFragment
) : CountDownTimer(15000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Empty implementation
    }

    override fun onFinish() {
        finishedRef.element = false
        verificationFragment.uploadSelfie("iqrkUMmojoIKYtQC", "J4mScWKZD9CxtFAz", true)
    }
}
