/*
 * Clears the view model's uploading flag, then navigates to the ice breaker list and passes the
 * slot index under the "position" key that IceBreakersListArgs reads.
 */
package app.ui.home.menu.actions

import android.os.Bundle
import com.brirafen.app.ui.home.menu.EditProfileFragment
import com.neetho.app.R

class IceBreakerNavigator(
    val editProfileFragment: EditProfileFragment,
    val position: Int
) : () -> Unit {
    override fun invoke() {
        editProfileFragment.getHomeViewModel().isUploading = false
        val navController = editProfileFragment.navController
        val bundle = Bundle()
        bundle.putInt("position", position)
        navController.navigate(R.id.start_ice_breaker_list, bundle, null)
    }
}
