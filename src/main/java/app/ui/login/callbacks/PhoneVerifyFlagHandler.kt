/*
 * Stores an observed Boolean in phoneVerifyFlag; a null value throws NullPointerException through
 * the !! operator.
 */
package app.ui.login.callbacks

import com.brirafen.app.ui.login.PhoneNumberFragment

class PhoneVerifyFlagHandler(
    private val fragment: PhoneNumberFragment
) : (Boolean?) -> Unit {

    override fun invoke(show: Boolean?) {
        fragment.phoneVerifyFlag = show!!
    }
}
