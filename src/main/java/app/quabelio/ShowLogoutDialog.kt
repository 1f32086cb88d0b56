/*
 * Turns the shared two-button dialog into a logout confirmation and shows it. Only the right
 * button acts: it shows the progress bar and observes the repository logout flow as LiveData bound
 * to the fragment's view lifecycle. Error hides the progress bar and, when errors are allowed,
 * shows the backend message or the generic error string. Success hides it, drops the cached image
 * response and deletes only the auth token, leaving other stored values in place.
 */
package app.quabelio

import android.view.View
import androidx.lifecycle.asLiveData
import app.billing.showDialogSafely
import app.billing.showOfflinePopup
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.profileState.QuabeLioFragment
import com.neetho.app.R

class ShowLogoutDialog(private val fragment: QuabeLioFragment): () -> Unit{
    override fun invoke() {
        // These settings are written on each call, replacing values left by earlier uses of the
        // shared dialog; the left button's handler is not set here.
        fragment.genericTwoButtonNoTitleDialog.largeMessage = true
        fragment.genericTwoButtonNoTitleDialog.message = "Are you sure you want to\nLogout?"

        fragment.genericTwoButtonNoTitleDialog.leftButtonText = "Cancel"
        fragment.genericTwoButtonNoTitleDialog.rightButtonText = "Yes"
        //right button click
        fragment.genericTwoButtonNoTitleDialog.onRightClick = {
            fragment.binding.progressBar.visibility = View.VISIBLE
            //api call logOut
            fragment.imageViewModel().repository.logout().asLiveData().observe(fragment.viewLifecycleOwner) {
                when (it) {
                    is ApiResponse.Error -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        if(fragment.showErrorMessage){
                            if (it.errorResponse.is_backend_error == true && !it.errorResponse.message.isNullOrEmpty()) {
                                showOfflinePopup(
                                    fragment.requireContext(),
                                    fragment.binding.root,
                                    it.errorResponse.message
                                )
                            } else {
                                showOfflinePopup(
                                    fragment.requireContext(),
                                    fragment.binding.root,
                                    fragment.resources.getString(R.string.error_message)
                                )
                            }


                        }

                    }
                    is ApiResponse.Loading -> {
                        // Loading shows the progress bar again, although the click has already
                        // made it visible.
                        fragment.binding.progressBar.visibility = View.VISIBLE

                    }
                    is ApiResponse.Success -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        //local session destroyed
                        fragment.homeViewModel().inappropriateImageResponse = null
                        fragment.dataStore().deleteValue(DataStore.AUTH_TOKEN)
                    }
                }
            }
        }

        // Shown on the child fragment manager under the tag ShowDialog.
        fragment.genericTwoButtonNoTitleDialog.showDialogSafely(fragment.childFragmentManager, "ShowDialog")

    }
}
