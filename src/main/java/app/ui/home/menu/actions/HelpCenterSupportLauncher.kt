/*
 * Routes the user to support. When the support info has a URL, it opens that URL in the web view
 * destination. Otherwise it starts a support email with a prefilled diagnostic block.
 */
package app.ui.home.menu.actions

import android.os.Build
import app.billing.sendEmail
import app.util.helpers.AppHelpers
import com.brirafen.app.ui.home.menu.HelpCenterFragment
import com.neetho.app.R
import java.text.SimpleDateFormat
import java.util.Calendar

class HelpCenterSupportLauncher(private val fragment: HelpCenterFragment) : () -> Unit {

    override fun invoke() {
        if (!fragment.isActive) return

        val supportUrl = fragment.supportInfo().url
        // An empty URL is treated like a missing one, so both fall back to email.
        if (supportUrl == null || supportUrl.isEmpty()) {
            val currentDate = SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().time)
            // The leading blank lines leave room for the user's own text above the diagnostics. A
            // null refId is written as an empty string.
            val body: String = StringBuilder().append("\n\n\n\nDo not erase the information below -\n")
                .append("\n App version:  " + fragment.appInfo.getAppVersion())
                .append("\nDevice:  " + fragment.appInfo.getDeviceName())
                .append("\nAndroid version:  " + Build.VERSION.SDK_INT)
                .append("\nRefId: " + (fragment.supportInfo().refId ?: "") + " ")
                .append("\nDate:  $currentDate \n")
                .toString()
            sendEmail(fragment.requireContext(), "Support", body, fragment.getString(R.string.team_email))
            return
        }

        AppHelpers.navigateWithStringArg("url", fragment.supportInfo().url!!, fragment.navController, R.id.webView, null)
    }
}
