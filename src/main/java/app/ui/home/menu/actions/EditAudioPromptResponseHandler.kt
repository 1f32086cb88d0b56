/*
 * Handles each state of the profile save started from the audio prompt editor. Loading shows the
 * progress bar. Error hides it and reports through a popup only when showErrors is set. Success
 * promotes the edited profile copy to the current profile, refreshes the completion figures and
 * three ownInfo flags, then returns to the edit profile screen.
 */
package app.ui.home.menu.actions

import android.view.View
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.edit_profile.SaveProfileResponse
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment

class EditAudioPromptResponseHandler(private val fragment: EditAudioPromptFragment) : Function1<Any?, Unit> {

    override fun invoke(responseAny: Any?) {
        val response = responseAny as ApiResponse<*>
        when (response) {
            is ApiResponse.Error -> {
                val binding = fragment.binding!!
                binding.progressBar.visibility = View.GONE
                if (fragment.showErrors) {
                    val errorResponse = (response as ApiResponse.Error).errorResponse
                    if (!errorResponse.is_backend_error || errorResponse.message.isNullOrEmpty()) {
                        val ctx = fragment.requireContext()
                        val bind = fragment.binding!!
                        val root = bind.root
                        val s = fragment.resources.getString(com.neetho.app.R.string.error_message)
                        showOfflinePopup(ctx, root, s)
                    } else {
                        val ctx = fragment.requireContext()
                        val rootView = fragment.binding!!.root
                        AppHelpers.showRelativeLayoutError(rootView, "binding.root", response, ctx, rootView)
                    }
                }
            }
            is ApiResponse.Loading -> fragment.binding!!.progressBar.visibility = View.VISIBLE
            is ApiResponse.Success -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // The edited copy, selfProfileAlt, becomes the current profile and the flag
                // updates below read from it. If it is null while ownInfo is set, the
                // selfProfile!! calls throw.
                fragment.viewModel.selfProfile = fragment.viewModel.selfProfileAlt
                // Here the data is typed as SaveProfileResponse, so a payload of any other type
                // fails this cast.
                fragment.viewModel.percentageComplete = (response.data!! as SaveProfileResponse).percentage_profile_complete
                fragment.viewModel.profileCompleteWithoutSelfie = (response.data!! as SaveProfileResponse).profile_complete_without_selfie
                if (fragment.viewModel.ownInfo != null) {
                    // The photo flag uses a threshold of four: 3 photos gives false, 4 or more
                    // gives true.
                    fragment.viewModel.ownInfo!!.has_all_photos = fragment.viewModel.selfProfile!!.user.photos.size >= 4
                }
                if (fragment.viewModel.ownInfo != null) {
                    fragment.viewModel.ownInfo!!.has_audio_prompt = fragment.viewModel.selfProfile!!.user.audio_prompt != null
                }
                if (fragment.viewModel.ownInfo != null) {
                    // icebreakers must be non-null here; an empty list sets the flag to false.
                    fragment.viewModel.ownInfo!!.has_icebreakers = fragment.viewModel.selfProfile!!.user.icebreakers!!.size > 0
                }
                fragment.navController.popBackStack(com.neetho.app.R.id.editProfileFragment, false)
            }
            else -> {}
        }
    }
}
