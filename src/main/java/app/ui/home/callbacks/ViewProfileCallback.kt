/*
 * After an action on a viewed profile, pops back and lowers the matching count on the cached own
 * info by one: likes received for a liked user, pending invitations otherwise.
 */
package app.ui.home.callbacks

import app.billing.ActionCallback
import com.brirafen.app.ui.home.ViewProfileFragment

class ViewProfileCallback(private val fragment: ViewProfileFragment) : ActionCallback {
    override fun run() {
        val fragment = fragment
        fragment.navController.popBackStack()
        val fragment2 = fragment

        if (fragment2.args.isLikedUser) {
            val ownInfo = fragment2.homeViewModel.ownInfo
            // Nothing is decremented when ownInfo is null, but the refresh flag at the end is
            // still set.
            if (ownInfo != null) {
                ownInfo.likes_received_count = ownInfo.likes_received_count - 1
            }
        } else {
            val ownInfo = fragment2.homeViewModel.ownInfo
            if (ownInfo != null) {
                ownInfo.pending_invitations_count = ownInfo.pending_invitations_count - 1
            }
        }

        fragment2.isRefreshRequired = true
    }
}
