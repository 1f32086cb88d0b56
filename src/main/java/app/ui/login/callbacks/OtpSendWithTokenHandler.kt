/*
 * Receives an App Check token and stores its string in the caller's params map under
 * app_check_device_token, overwriting any earlier entry. It then calls fragment.sendOtp with the
 * captured phone, country code and resend flag.
 */
package app.ui.login.callbacks

import com.brirafen.app.ui.login.OtpFragment
import com.google.firebase.appcheck.AppCheckToken
import java.util.HashMap

class OtpSendWithTokenHandler(
    private val params: HashMap<String, Any?>,
    private val fragment: OtpFragment,
    private val phone: String,
    private val countryCode: String,
    private val resend: Boolean
) : (AppCheckToken) -> Unit {
    override fun invoke(token: AppCheckToken) {
        params["app_check_device_token"] = token.token
        fragment.sendOtp(
            params,
            phone,
            countryCode,
            resend
        )
    }
}
