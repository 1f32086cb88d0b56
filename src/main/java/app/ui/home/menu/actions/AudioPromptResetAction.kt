/*
 * Discards the current audio take and returns the edit screen to its start-recording state.
 */
package app.ui.home.menu.actions

import android.view.View
import com.brirafen.app.data.enums.RecordingState
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment

internal class AudioPromptResetAction(private val fragment: EditAudioPromptFragment) : () -> Unit {
    override fun invoke() {
        // Playback is stopped only if running, and the player is reset and dropped before its file
        // is deleted.
        fragment.mediaPlayer?.takeIf { it.isPlaying }?.stop()
        fragment.resetPlayer()
        fragment.mediaPlayer = null
        fragment.audioFile?.delete()
        fragment.elapsedSeconds = 0
        val currentBinding = fragment.binding
        fragment.audioFile = null
        // Only the start-recording controls stay visible, and both timers read zero against a
        // limit of 30.
        currentBinding.startRecordingContainer.visibility = View.VISIBLE
        currentBinding.playPauseRecordingContainer.visibility = View.GONE
        currentBinding.stopRecordingContainer.visibility = View.GONE
        fragment.updateTimerText(currentBinding.playPauseTimer, 0, 30)
        fragment.updateTimerText(currentBinding.startStopTimer, 0, 30)
        // Playback ended with the take: the controls are drawn again for no take (refreshControls).
        fragment.recordingState.value = RecordingState.PLAY
    }
}
