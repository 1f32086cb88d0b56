/*
 * Records on the edit-audio fragment whether the prompt is flagged, each time the callback fires.
 */
package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.EditAudioPromptFragment

internal class AudioPromptFlagAction(private val fragment: EditAudioPromptFragment) : (Boolean) -> Unit {
    override fun invoke(flagged: Boolean) {
        fragment.isFlagged = flagged
    }
}
