/*
 * Once an App Check token arrives, writes its string into the caller's params map under
 * app_check_device_token. It then forwards params, phone, country code and resend flag to
 * PhoneNumberFragment.sendOtp. This map, unlike the OTP one, holds only non-null values.
 */
package app.ui.login.callbacks

import com.brirafen.app.ui.login.PhoneNumberFragment
import com.google.firebase.appcheck.AppCheckToken
import java.util.HashMap

class PhoneSendWithTokenHandler(
    private val params: HashMap<String, Any>,
    private val fragment: PhoneNumberFragment,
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
