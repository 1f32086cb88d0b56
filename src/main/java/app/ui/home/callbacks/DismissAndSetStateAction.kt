package app.ui.home.callbacks

import app.ui.dialog.ConnectDialog

// Updates the badge count, reloads the profiles and dismisses the dialog
class DismissAndSetStateAction(
    private val fragment: DiscoverFragment,
    private val dialog: ConnectDialog
) : () -> Unit {
    override fun invoke() {
        // Because postValue is used, the badge update may land after this method returns. The
        // reload and dismiss order matches DismissAndResetAction.
        fragment.homeViewModel.badgeCount.postValue(3)
        fragment.showLoading()
        fragment.loadProfiles(true)
        dialog.dismiss()
    }
}
