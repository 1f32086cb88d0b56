/*
 * Opens the audio prompt editor for the profile's current audio prompt. If the view model's user
 * has none, it does nothing.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.EditProfileFragment

class ShowAudioPromptAction(val editProfileFragment: EditProfileFragment) : () -> Unit {
    override fun invoke() {
        val audioPrompt = editProfileFragment.getHomeViewModel().selfProfileAlt!!.user.audio_prompt
        if (audioPrompt != null) editProfileFragment.openEditAudioPrompt(audioPrompt)
    }
}
