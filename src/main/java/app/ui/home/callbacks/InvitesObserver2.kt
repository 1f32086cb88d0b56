/*
 * Handles one more page of invites for ViewProfileFragment. Loading shows the shimmer placeholder,
 * and Error hides it, showing a message only while isReady is true. Success appends the new users
 * and cursor to the invitesResponse already held by the home view model. It then picks the profile
 * at currentIndex from the merged list, refreshes the screen and slides the profile list in.
 */
package app.ui.home.callbacks

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.InvitesResponse
import com.brirafen.app.ui.home.ViewProfileFragment
import com.neetho.app.R

class InvitesObserver2(private val fragment: ViewProfileFragment) : (ApiResponse<*>) -> Unit {

    override fun invoke(response: ApiResponse<*>) {

        if (response is ApiResponse.Error) {
            // The shimmer is hidden on every error, even when isReady suppresses the message.
            fragment.binding.shimmerParent.visibility = View.GONE
            if (fragment.isReady) {
                val backendMessage = response.errorResponse.message
                // The server's own error is shown only for a backend error with a non-empty
                // message; a null or empty message falls back to the generic error string.
                if (response.errorResponse.is_backend_error && !backendMessage.isNullOrEmpty()) {
                    AppHelpers.showConstraintLayoutError(
                        fragment.binding.root,
                        "binding.root",
                        response,
                        fragment.requireContext(),
                        fragment.binding.root
                    )
                } else {
                    AppHelpers.showResourceSnackbar(
                        fragment,
                        R.string.error_message,
                        "resources.getString(R.string.error_message)",
                        fragment.requireContext(),
                        fragment.binding.root
                    )
                }

            }
        } else if (response is ApiResponse.Loading) {
            fragment.binding.shimmerParent.visibility = View.VISIBLE
        } else if (response is ApiResponse.Success<*>) {
            fragment.binding.shimmerParent.visibility = View.GONE
            // invitesResponse must already hold the earlier page; the !! throws if it is null.
            val savedResponse = fragment.homeViewModel.invitesResponse!!
            val nextCursor =
                (response as ApiResponse.Success<InvitesResponse>).data!!.nextCursor
            // The stored cursor is overwritten with the new page's cursor.
            savedResponse.nextCursor = nextCursor
            // For example, 10 saved users plus 5 new ones give 15, and a currentIndex of 10 then
            // picks the first new user.
            fragment.homeViewModel.invitesResponse!!.users.addAll(response.data!!.users)
            // currentIndex indexes the merged list and must be below its size after the append, or
            // this throws.
            fragment.profile = fragment.homeViewModel.invitesResponse!!.users[fragment.currentIndex]
            fragment.refreshProfile()
            val animLeftToRight: Animation = AnimationUtils.loadAnimation(
                fragment.context,
                R.anim.slide_up
            )
            fragment.binding.profileRv.startAnimation(
                animLeftToRight
            )
        }
    }

}
