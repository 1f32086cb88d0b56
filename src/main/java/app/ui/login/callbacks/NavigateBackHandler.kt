/*
 * Zero-argument callback that moves the OtpFragment's navigation controller up one destination.
 */
package app.ui.login.callbacks

import com.brirafen.app.ui.login.OtpFragment

class NavigateBackHandler(
    private val fragment: OtpFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navController.navigateUp()
    }
}
