/*
 * Handles a tap on a like in the invites list. For subscribers, it stores that user's profile and
 * the invites report options on the home view model. It then opens the profile screen with a
 * bundle that marks this as a liked-user invite. Users without a subscription are sent to the
 * subscription screen.
 */
package app.ui.home.callbacks

import android.os.Bundle
import com.neetho.app.R

class InvitesItemClickAction(private val fragment: InvitesFragment) : (Any?) -> Unit {

    override fun invoke(position: Any?) {
        // position is the like's index in users (likesYouList), not the adapter position.
        val position = (position as Number).toInt()
        // Taps do nothing while showErrors is false.
        if (fragment.showErrors) {
            // Without Premium or Select, the tap opens the subscription screen at position 1
            // instead of the profile.
            if (fragment.homeViewModel.hasPremiumSubscription || fragment.homeViewModel.hasSelectSubscription) {
                // invitesResponse must already be loaded and position must lie within users, or
                // this throws.
                val invitesResponse = fragment.homeViewModel.invitesResponse!!
                val profile = invitesResponse.users[position]
                fragment.homeViewModel.profile = profile
                val homeViewModel = fragment.homeViewModel
                val invitesResponse2 = fragment.homeViewModel.invitesResponse!!
                val reportOptions = invitesResponse2.report_options
                homeViewModel.reportOptions = reportOptions
                val ref = profile.general_information.ref
                val navController = fragment.navController
                val bundle = Bundle()
                bundle.putBoolean("sendInvite", false)
                bundle.putBoolean("ownProfile", false)
                bundle.putBoolean("isConnection", true)
                bundle.putString("refId", ref)
                bundle.putInt("conversationId", -1)
                bundle.putBoolean("isFromInvites", true)
                bundle.putBoolean("isLikedUser", true)
                bundle.putInt("reply_id", 0)
                // The index is sent with isLikedUser true, unlike OpenInviteProfileAction, which
                // sends -1 and false.
                bundle.putInt("invitesProfilePosition", position)
                bundle.putBoolean("isFromSelect", false)
                bundle.putInt("position", 0)
                navController.navigate(R.id.start_view_profile, bundle, null)
            } else {
                val navController = fragment.navController
                val bundle = Bundle()
                bundle.putInt("position", 1)
                navController.navigate(R.id.buy_subscription, bundle, null)
            }
        }
    }
}
