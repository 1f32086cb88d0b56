/*
 * Navigates from the help center to the delete-account flow with an empty argument bundle and no
 * navigation options, but only once the fragment is ready.
 */
package app.ui.home.menu.actions

import android.os.Bundle
import com.brirafen.app.ui.home.menu.HelpCenterFragment
import com.neetho.app.R

internal class DeleteAccountNavAction(private val fragment: HelpCenterFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.isReady) return
        fragment.navController.navigate(R.id.start_delete_account, Bundle(), null)
    }
}
