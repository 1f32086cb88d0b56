/*
 * Opens the first pending invite's profile while showErrors is set. It stores that profile and the
 * invites report options on the home view model, then opens the profile screen with the invite's
 * reply id.
 */
package app.ui.home.callbacks

import android.os.Bundle
import com.neetho.app.R

class OpenInviteProfileAction(private val fragment: InvitesFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.showErrors) {
            val homeViewModel = fragment.homeViewModel
            val invitesResponse = homeViewModel.invitesResponse!!
            // This is always the first invite; invitesResponse must be loaded and invites must be
            // non-empty, or this throws.
            val profile = invitesResponse.invites[0]
            fragment.homeViewModel.profile = profile
            fragment.homeViewModel.reportOptions = fragment.homeViewModel.invitesResponse!!.report_options
            val ref = profile.general_information.ref
            val replyId = profile.reply_id
            val navController = fragment.navController
            val bundle = Bundle()
            bundle.putBoolean("sendInvite", false)
            bundle.putBoolean("ownProfile", false)
            bundle.putBoolean("isConnection", true)
            bundle.putString("refId", ref)
            bundle.putInt("conversationId", -1)
            bundle.putBoolean("isFromInvites", true)
            bundle.putBoolean("isLikedUser", false)
            bundle.putInt("reply_id", replyId)
            // A value of -1 with isLikedUser false sets this apart from a tap on a like.
            bundle.putInt("invitesProfilePosition", -1)
            bundle.putBoolean("isFromSelect", false)
            bundle.putInt("position", 0)
            navController.navigate(R.id.start_view_profile, bundle, null)
        }
    }
}
