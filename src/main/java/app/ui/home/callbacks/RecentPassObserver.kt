/*
 * Handles pages of recently passed users for the profile viewer. Loading shows the shimmer and
 * hides the profile actions. An error hides the shimmer and shows a message while the host is
 * ready. A success appends the page to the cached list, stores both cursors for the next request,
 * clamps currentIndex and shows that user with a slide-up animation.
 */
package app.ui.home.callbacks

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.RecentPassResponse
import com.brirafen.app.ui.home.ViewProfileFragment
import com.neetho.app.R
import app.util.helpers.AppHelpers

class RecentPassObserver(private val host: ViewProfileFragment) : (ApiResponse<RecentPassResponse>) -> Unit {


    override fun invoke(resource: ApiResponse<RecentPassResponse>) {
        when (resource) {
            is ApiResponse.Error -> {
                // The shimmer is hidden before the readiness check, so it clears even if no
                // message is shown.
                host.binding!!.shimmerParent.visibility = View.GONE
                if (host.isReady) {
                    val errorResponse = resource.errorResponse
                    // A backend error with a non-empty message is shown as is. Every other error
                    // falls back to the generic error_message snackbar.
                    if (errorResponse.is_backend_error && errorResponse.message != null && errorResponse.message.isNotEmpty()) {
                        AppHelpers.showConstraintLayoutError(
                            host.binding!!.root,
                            "binding.root",
                            resource,
                            host.requireContext(),
                            host.binding!!.root
                        )
                    } else {
                        AppHelpers.showResourceSnackbar(
                           host, R.string.error_message,
                            "resources.getString(R.string.error_message)",
                            host.requireContext(),
                            host.binding!!.root
                        )
                    }
                }
            }
            is ApiResponse.Loading -> {
                host.binding!!.shimmerParent.visibility = View.VISIBLE
                host.binding!!.profileActionLayout.visibility = View.GONE
            }
            is ApiResponse.Success -> {
                host.binding!!.shimmerParent.visibility = View.GONE
                val passes = host.homeViewModel.recentPasses
                // Every update uses a safe call, so when recentPasses is null the page is dropped.
                passes?.users?.addAll(resource.data!!.users)
                passes?.nextCursor_1 = resource.data!!.nextCursor_1
                passes?.nextCursor_2 = resource.data!!.nextCursor_2
                // The index is clamped to the last user. With index 7 and 5 users (lastIndex 4),
                // it becomes 4. An empty list has lastIndex -1, so the index becomes -1. A null
                // list falls back to 0.
                host.currentIndex = host.currentIndex.coerceAtMost(
                    host.homeViewModel.recentPasses?.users?.lastIndex ?: 0
                )
                // A negative index means there are no users, so no profile is shown.
                if (host.currentIndex >= 0) {
                    host.homeViewModel.recentPasses?.users?.get(host.currentIndex)?.let {
                        host.profile = it
                        host.refreshProfile()
                        val animation: Animation =
                            AnimationUtils.loadAnimation(host.context, R.anim.slide_up)
                        host.binding!!.profileRv.startAnimation(animation)
                    }
                }
            }
        }
    }
}
