/*
 * Sends a note payload through the repository and observes the resulting flow on the view
 * lifecycle. Loading does nothing. Success only logs a note_sent event. An error adds one to
 * notes_left on the cached own info, then shows a message only while isFragmentActive is true.
 */
package app.ui.home.callbacks

import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.brirafen.app.data.model.ApiResponse
import app.util.helpers.AppHelpers
import app.billing.showOfflinePopup
import com.neetho.app.R

// Sends the note; on failure the used note is given back.
internal fun DiscoverFragment.noteDialogSendSuspend(apiPayload: java.util.HashMap<String, Any>) {
    discoverViewModel.repository.sendNote(apiPayload).asLiveData().observe(viewLifecycleOwner, Observer {
            response ->
        when (response) {
            is ApiResponse.Loading -> {
            }
            is ApiResponse.Error -> {
                // The increment runs even when the fragment is inactive and is skipped when
                // ownInfo is null. Example: notes_left 2 becomes 3.
                val oin = homeViewModel.ownInfo
                if (oin != null) {
                    oin.notes_left += 1
                }
                if (isFragmentActive) {
                    // A backend message is shown in the layout when it is present. A backend error
                    // without a message, and any non-backend error, show the generic error_message
                    // popup.
                    when {
                        response.errorResponse.is_backend_error -> {
                            if (!response.errorResponse.message.isNullOrEmpty()) {
                                AppHelpers.showConstraintLayoutError(
                                    binding!!.root,
                                    "binding.root",
                                    response,
                                    requireContext(),
                                    binding!!.root
                                )
                            } else showOfflinePopup(
                                requireContext(),
                                binding!!.root,
                                resources.getString(R.string.error_message)
                            )
                        }
                        else -> {
                            showOfflinePopup(
                                requireContext(),
                                binding!!.root,
                                resources.getString(R.string.error_message)
                            )
                        }
                    }
                }
            }
            is ApiResponse.Success -> {
                // notes_left is not changed here on success.
                eventLogger.logEvent("note_sent", true)
            }
        }
    })
}
