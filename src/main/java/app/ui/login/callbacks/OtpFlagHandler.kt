/*
 * Copies an observed Boolean into showErrorDialog; a null value throws NullPointerException.
 */
package app.ui.login.callbacks

import com.brirafen.app.ui.login.OtpFragment

class OtpFlagHandler(
    private val fragment: OtpFragment
) : (Boolean?) -> Unit {
    override fun invoke(flag: Boolean?) {
        fragment.showErrorDialog = flag!!
    }
}
