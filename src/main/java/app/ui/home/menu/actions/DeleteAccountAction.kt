/*
 * Sends an account deletion request with the chosen reason and note. The progress bar and error
 * popups follow each response state. The job is stored on the fragment before start() is called.
 * On success the fragment's stored values are cleared. On error a popup appears only when the
 * fragment's showErrors flag is set.
 */
package app.ui.home.menu.actions

import android.view.View
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.menu.DeleteAccountFragment
import com.neetho.app.R
import kotlinx.coroutines.launch

class DeleteAccountAction(private val fragment: DeleteAccountFragment) : () -> Unit {

    override fun invoke() {
        // The reason id is turned into a string, so both entries share one map type.
        val params = hashMapOf("reason_id" to fragment.reasonId.toString(),"note" to fragment.note)

        val deleteJob = fragment.lifecycleScope.launch() {

            fragment.viewModel.repository.deleteAccount(params).asLiveData()
                .observe(fragment.viewLifecycleOwner) { response ->
                    when (response) {

                        is ApiResponse.Success -> {
                            fragment.binding.progressBar.visibility = View.GONE
                            fragment.dataStore.clearAllValues()
                        }
                        is ApiResponse.Error -> {
                            fragment.binding.progressBar.visibility = View.GONE
                            if(fragment.showErrors){
                                // The server's own message is shown only when the backend flagged
                                // the error and sent non-empty text; otherwise the generic error
                                // string resource is used.
                                if(response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()){

                                    showOfflinePopup(fragment.requireContext(), fragment.binding.root, response.errorResponse.message.orEmpty())

                                } else{
                                    showOfflinePopup(fragment.requireContext(), fragment.binding.root, fragment.resources.getString(R.string.error_message))
                                }
                            }
                        }

                        is ApiResponse.Loading -> fragment.binding.progressBar.visibility = View.VISIBLE
                    }
                }
        }
        fragment.job = deleteJob
        deleteJob.start()
    }
}
