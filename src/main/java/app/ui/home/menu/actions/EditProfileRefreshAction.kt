/*
 * Callback that reopens the audio prompt list on the edit-profile screen.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.EditProfileFragment

class EditProfileRefreshAction(private val editProfileFragment: EditProfileFragment) : () -> Unit {
    override fun invoke() {
        editProfileFragment.openAudioPromptList()
    }
}
