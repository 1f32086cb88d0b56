/*
 * Sets up and shows the delete-account dialog; the API call starts only when its button is
 * pressed. That call runs in a coroutine in the fragment's lifecycle scope, its job is kept in the
 * fragment's deleteJob, and its flow is observed as LiveData tied to the fragment's view
 * lifecycle. Loading and Error toggle the progress bar, and Error may show a popup. Success clears
 * the cached response and every data store value, with no navigation here.
 */
package app.quabelio

import android.view.View
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.billing.showDialogSafely
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.profileState.QuabeLioFragment
import com.neetho.app.R
import kotlinx.coroutines.launch
import java.util.HashMap

class ShowDeleteAccountDialog(private val fragment: QuabeLioFragment): () -> Unit{
    override fun invoke() {
        fragment.deleteAccountDialog.setTitle("Delete Account")
        fragment.deleteAccountDialog.setMessage(fragment.deleteMessage)
        fragment.deleteAccountDialog.setButtonText("Delete Now")

        fragment.deleteAccountDialog.onButtonClick = {
            val job = fragment.lifecycleScope.launch {
                fragment.imageViewModel().repository.let { api ->
                    val body: HashMap<String, String> = HashMap()
                    // Observing with the view lifecycle owner stops updates once the fragment's
                    // view is destroyed.
                    api.deleteAccount(body).asLiveData().observe(fragment.viewLifecycleOwner) {
                        when (it) {
                            is ApiResponse.Error -> {
                                fragment.binding.progressBar.visibility = View.GONE
                                // When errors are allowed, a flagged backend message is shown if
                                // present, and the generic error string is shown otherwise.
                                if(fragment.showErrorMessage){
                                    if (it.errorResponse.is_backend_error == true && !it.errorResponse.message.isNullOrEmpty()) {
                                        showOfflinePopup(
                                            fragment.requireContext(),
                                            fragment.binding.root,
                                            it.errorResponse.message
                                        )
                                    } else showOfflinePopup(
                                        fragment.requireContext(),
                                        fragment.binding.root,
                                        fragment.resources.getString(R.string.error_message)
                                    )

                                }

                            }
                            is ApiResponse.Loading -> {
                                fragment.binding.progressBar.visibility = View.VISIBLE

                            }
                            is ApiResponse.Success -> {
                                fragment.homeViewModel().inappropriateImageResponse = null
                                fragment.binding.progressBar.visibility = View.GONE
                                fragment.dataStore().clearAllValues()
                            }
                        }
                    }
                }
            }
            fragment.deleteJob = job
            job.start()
        }
        // The dialog is shown on the child fragment manager under the tag DeleteAccount.
        fragment.deleteAccountDialog.showDialogSafely(fragment.childFragmentManager, "DeleteAccount")

    }
}
