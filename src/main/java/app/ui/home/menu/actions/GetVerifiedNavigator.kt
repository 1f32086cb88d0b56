/*
 * Navigates to the get-verified destination with isTryAgain set to true, but only when
 * shouldNavigate was true at construction. Otherwise invoke does nothing.
 */
package app.ui.home.menu.actions

import app.util.helpers.AppHelpers
import com.brirafen.app.ui.home.menu.EditProfileFragment
import com.neetho.app.R

class GetVerifiedNavigator(
    private val shouldNavigate: Boolean,
    private val fragment: EditProfileFragment,
) : () -> Unit {
    override fun invoke() {
        if (!shouldNavigate) return

        AppHelpers.navigateWithBooleanArg(
            "isTryAgain",
            true,
            fragment.navController,
            R.id.start_get_verified,
            null,
        )
    }
}
