package app.ui.login.callbacks

import com.brirafen.app.ui.login.PhoneNumberFragment
import d.g.d.t.d_2
import java.util.HashMap

class PhoneSendWithTokenHandler(
    private val params: HashMap<String, Any>,
    private val fragment: PhoneNumberFragment,
    private val phone: String,
    private val countryCode: String,
    private val resend: Boolean
) : (d_2) -> Unit {

    override fun invoke(token: d_2) {
        // Writes app_check_device_token into the caller's map in place, so every sendOtp call here
        // carries it.
        params["app_check_device_token"] = token.a()
        fragment.sendOtp(
            params,
            phone,
            countryCode,
            resend
        )

    }
}
