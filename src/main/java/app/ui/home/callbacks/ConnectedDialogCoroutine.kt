/*
 * Fills in the fragment's shared connected dialog with both users' photos and two dismiss actions,
 * logs one event, then shows it through the child fragment manager.
 */
package app.ui.home.callbacks

import app.billing.showDialogSafely

class ConnectedDialogCoroutine(private val fragment: DiscoverFragment) {
    operator fun invoke() {

        fragment.connectedDialog.apply {
            fragment.eventLogger.facebookLogger?.logEvent("fb_mobile_achievement_unlocked")
            // A null first photo or a null avatar falls back to an empty string.
            imageUrl = fragment.currentProfile.photos[0]?.photo ?: ""
            ownImageUrl = fragment.homeViewModel.avatar ?: ""
            cancelAction = DismissAndResetAction(fragment, this)
            sendMessageAction = DismissAndSetStateAction(fragment, this)
            showDialogSafely(
                dialog = this,
                manager = fragment.childFragmentManager,
                tag = "Connected Dialog"
            )
        }
    }
}
