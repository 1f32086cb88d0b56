/*
 * Removes the profile's audio prompt by clearing both the fragment's copy and the view model's
 * user record, then saves the profile.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.EditProfileFragment

class ClearAudioPromptAction(
    val editProfileFragment: EditProfileFragment
) : () -> Unit {
    override fun invoke() {
        editProfileFragment.audioPrompt = null
        editProfileFragment.getHomeViewModel().selfProfileAlt!!.user.audio_prompt = null
        editProfileFragment.saveProfile()
    }
}
