/*
 * Puts the received text into the OTP input field, then submits it at once through submitOtp.
 */
package app.ui.login.callbacks

import com.brirafen.app.ui.login.OtpFragment

class OtpSetTextHandler(
    private val fragment: OtpFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.binding.otpInput.setText(text)
        fragment.submitOtp()

    }
}
