/*
 * Handles each state of the audio prompt save request. Loading shows the progress bar. Error hides
 * it and, only when the fragment's showErrors flag is on, shows either a generic offline popup or
 * the backend's own message. Success hides it, copies the prompt held in the shared reference into
 * the profile, refreshes the completion figures from the JSON reply, marks the prompt as present
 * and pops back. Other states are ignored.
 */
package app.ui.home.menu.actions

import android.view.View
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.AudioPrompt
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment
import kotlin.jvm.internal.Ref

// The prompt is read through a shared reference so the value current at response time is stored.
class AudioPromptSaveHandler(private val fragment: EditAudioPromptFragment, private val audioPrompt: Ref.ObjectRef<AudioPrompt?>) : Function1<Any?, Unit> {

    override fun invoke(responseAny: Any?) {
        // Unchecked cast: any argument that is not an ApiResponse throws ClassCastException.
        val response = responseAny as ApiResponse<*>
        when (response) {
            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                if (fragment.showErrors) {
                    val errotResponse = (response as ApiResponse.Error).errorResponse
                    // The backend message is shown only when the error is flagged as a backend
                    // error and carries text. For example, is_backend_error false, or true with an
                    // empty message, both fall to the generic string.
                    if (!errotResponse.is_backend_error || errotResponse.message.isNullOrEmpty()) {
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
                if (fragment.viewModel.selfProfile != null && fragment.viewModel.selfProfile!!.user != null) {
                    fragment.viewModel.selfProfile!!.user.audio_prompt = audioPrompt.element
                }
                // response.data must be a Gson JsonObject holding both integer fields. A missing
                // field makes get return null, and the asInt call then fails.
                fragment.viewModel.percentageComplete = (response.data!! as com.google.gson.JsonObject).get("percentage_profile_complete").asInt
                fragment.viewModel.profileCompleteWithoutSelfie = (response.data!! as com.google.gson.JsonObject).get("profile_complete_without_selfie").asInt
                if (fragment.viewModel.ownInfo != null) {
                    fragment.viewModel.ownInfo!!.has_audio_prompt = true
                }
                // fromHome picks the return destination; popBackStack with inclusive false keeps
                // that destination on top of the stack.
                if (fragment.fromHome) {
                    fragment.navController.popBackStack(com.neetho.app.R.id.homeFragment, false)
                } else {
                    fragment.navController.popBackStack(com.neetho.app.R.id.editProfileFragment, false)
                }
            }
            else -> {}
        }
    }
}
