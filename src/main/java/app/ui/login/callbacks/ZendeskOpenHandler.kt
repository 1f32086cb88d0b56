/*
 * Opens support from the OtpFragment. A null or empty homeViewModel.zendeskUrl falls back to
 * contactSupport with "Account Disabled" and false. Otherwise the URL is passed as the url
 * argument when navigating to the webView destination.
 */
package app.ui.login.callbacks

import com.brirafen.app.ui.login.OtpFragment
import app.util.helpers.AppHelpers
import com.neetho.app.R

class ZendeskOpenHandler(
    private val fragment: OtpFragment
) : () -> Unit {
    override fun invoke() {
        val zendeskToken = fragment.homeViewModel.zendeskUrl
        if (zendeskToken.isNullOrEmpty()) {
            fragment.contactSupport("Account Disabled", false)
        } else {
            AppHelpers.navigateWithStringArg(
                "url",
                fragment.homeViewModel.zendeskUrl!!,
                fragment.navController,
                R.id.webView,
                null
            )
        }
    }
}
