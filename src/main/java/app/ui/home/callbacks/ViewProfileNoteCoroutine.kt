package app.ui.home.callbacks

import androidx.lifecycle.asLiveData
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.ViewProfileFragment
import com.neetho.app.R

/**
 * Sends a note to the viewed profile and plays the note animation. A note that makes a match moves
 * the screen on once it is sent; an error gives the note back.
 */
class ViewProfileNoteCoroutine (private val fragment: ViewProfileFragment, private val params: HashMap<String, Any>){
    operator fun invoke () {
        val isMatch = fragment.profile.has_sent_request
        fragment.viewModel.repository.sendNote(params).asLiveData()
            .observe(fragment.viewLifecycleOwner) { response ->
                when (response) {
                    is ApiResponse.Loading -> {}

                    is ApiResponse.Success -> if (isMatch) fragment.refresh()

                    is ApiResponse.Error -> {

                        // Sending failed, so the used note is given back
                        fragment.homeViewModel.ownInfo?.let { info ->
                            info.notes_left = info.notes_left + 1
                        }

                        // While actions are disabled, a failed note silently refunds notes_left
                        // and shows nothing.
                        if (fragment.isReady) {

                            // A null or empty message, or one that is not a backend error, falls
                            // back to the generic error snackbar.
                            if (response.errorResponse.is_backend_error && response.errorResponse.message?.isNotEmpty() == true) {
                                // Any error message which is from the backend can be directly shown to the user
                                AppHelpers.showConstraintLayoutError(
                                    fragment.binding!!.root,
                                    "binding.root",
                                    response,
                                    fragment.requireContext(),
                                    fragment.binding!!.root
                                )
                            } else {
                                AppHelpers.showResourceSnackbar(
                                    fragment,
                                    R.string.error_message,
                                    "resources.getString(R.string.error_message)",
                                    fragment.requireContext(),
                                    fragment.binding!!.root
                                )
                            }

                        }

                    }
                }
            }

        // This runs as soon as the observer is registered, before any response. The animation and
        // the noteCount increment happen even if the send later fails, and an error does not undo
        // noteCount.
        if (isMatch) {
            fragment.noteCount++
            fragment.showNoteAnimation(R.drawable.note_animation_koode, true)
        } else {
            fragment.showNoteAnimation(R.drawable.note_animation_koode, false)
        }

    }
}
