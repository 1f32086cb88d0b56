/*
 * Handles the image verification API response for the fragment. Loading shows the progress bar,
 * Error hides it and may show an offline popup, and Success stores the returned response in the
 * home view model. When that status is true, the profile state is saved to the data store and
 * chooses the route: pending or inappropriate images show the pending view, a ban opens the banned
 * screen, and any other state copies the photo view model's photos into the profile and goes home.
 * A false status only shows the server message as a toast.
 */
package app.quabelio

import android.os.Bundle
import android.view.View
import app.billing.showOfflinePopup
import app.billing.showToast
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.quabeLio.InappropriateImageResponse
import com.brirafen.app.ui.profileState.QuabeLioFragment
import com.neetho.app.R

class ImageVerificationResponseObserver(private val fragment: QuabeLioFragment) : (ApiResponse<*>) -> Unit{
    override fun invoke(response: ApiResponse<*>){
        when (response) {
            is ApiResponse.Error -> {
                fragment.binding.progressBar.visibility = View.GONE
                if(fragment.showErrorMessage){
                    // A popup appears only when the fragment allows errors and the backend flagged
                    // the error with a non-empty message; otherwise the only effect is hiding the
                    // progress bar.
                    if (response.errorResponse.is_backend_error == true && !response.errorResponse.message.isNullOrEmpty())
                        showOfflinePopup(
                            fragment.requireContext(),
                            fragment.binding.root,
                            response.errorResponse.message
                        )
                }
            }

            is ApiResponse.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                // The copy below requires a response to already be in the view model, because its
                // images are read with a non-null assertion.
                fragment.binding.progressBar.visibility = View.GONE
                // Take the new response but keep the images already held in the view model
                fragment.homeViewModel().inappropriateImageResponse = (response.data!! as InappropriateImageResponse).copy(
                    images = fragment.homeViewModel().inappropriateImageResponse!!.images
                )


                if (fragment.homeViewModel().inappropriateImageResponse!!.status)  {
                    fragment.homeViewModel().profileState = fragment.homeViewModel().inappropriateImageResponse!!.profile_state
                    // A null profile state is stored as an empty string and still falls to the
                    // else branch below.
                    fragment.dataStore().setValue(
                        DataStore.PROFILE_STATE,
                        fragment.homeViewModel().profileState ?: ""
                    )
                    when (fragment.homeViewModel().profileState) {
                        "image_pending_approval" -> {
                            fragment.showPendingState()
                        }
                        "image_inappropriate" -> {
                            fragment.showPendingState()
                        }
                        "banned_state" -> {
                            fragment.navController.navigate(R.id.start_banned, Bundle(), null)
                        }

                        else -> {

                            //update urls on profile state and then Navigate to home Page
                            fragment.homeViewModel().avatar = fragment.photoViewModel.photos.first().photo ?: ""
                            // Safe calls skip the update when either profile or its user is null.
                            fragment.homeViewModel().selfProfile?.user?.photos =
                                fragment.photoViewModel.photos
                            fragment.homeViewModel().selfProfileAlt?.user?.photos =
                                fragment.photoViewModel.photos
                            // Cleared before leaving, so a later Success needs a response put back
                            // into the view model first.
                            fragment.homeViewModel().inappropriateImageResponse = null

                            fragment.navController.navigate(R.id.start_home_fragment, Bundle(), null)
                        }
                    }
                } else {
                    if (!fragment.homeViewModel().inappropriateImageResponse!!.message.isNullOrEmpty()) {
                        fragment.showToast(fragment.homeViewModel().inappropriateImageResponse!!.message!!)
                    }
                }
            }
        }
    }
}
