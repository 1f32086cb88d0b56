package app.ui.home.callbacks

import app.ui.dialog.ConnectDialog

// Shows the loading state, reloads the profiles and dismisses the dialog
class DismissAndResetAction(
    private val fragment: DiscoverFragment,
    private val dialog: ConnectDialog
) : () -> Unit {
    override fun invoke() {
        // Loading shows before the forced reload starts. The dialog closes only after the reload
        // has been requested.
        fragment.showLoading()
        fragment.loadProfiles(true)
        dialog.dismiss()
    }
}
