/*
 * Polls the fragment's media player every 100 ms while the countdown runs. Each tick turns its
 * position and duration into a 0 to 100 value for the waveform seek bar and updates the timer
 * text. A clip under one second, or the end of the countdown, rewinds the player, marks it paused,
 * sets the recording state to PLAY, and has the fragment reset and refresh its controls.
 */
package app.ui.home.menu.actions

import android.os.CountDownTimer
import com.brirafen.app.data.enums.RecordingState
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment

class AudioPromptTimer(
    val fragment: EditAudioPromptFragment,
    millisInFuture: Long
) : CountDownTimer(
    millisInFuture,
    100L
) {
    override fun onTick(millisUntilFinished: Long) {
        val elapsedSeconds: Int = fragment.mediaPlayer!!.currentPosition / 1000
        val totalSeconds: Int = fragment.mediaPlayer!!.duration / 1000
        val elapsedHundredth = fragment.mediaPlayer!!.currentPosition / 100
        val totalHundredth = fragment.mediaPlayer!!.duration / 100
        // A duration under 1000 ms gives totalSeconds 0 and takes the stop branch, which also
        // keeps totalHundredth from being zero.
        if (totalSeconds > 0) {
            // For example, a position of 3000 ms in a 12000 ms clip gives 30 * 100 / 120 = 25.
            fragment.progress = (elapsedHundredth * 100) / totalHundredth

            fragment.binding.waveformSeekBar.progress = fragment.progress.toFloat()

            fragment.updateTimerText(
                fragment.binding.playPauseTimer,
                elapsedSeconds,
                totalSeconds
            )

            fragment.isPaused = false

        } else {
            fragment.progress = 0
            fragment.mediaPlayer!!.seekTo(0)
            fragment.isPaused = true
            fragment.binding.waveformSeekBar.progress = 0f

            fragment.recordingState.value = RecordingState.PLAY

            fragment.resetPlayer()
            fragment.refreshControls()
        }
    }

    override fun onFinish() {
        fragment.progress = 0
        fragment.mediaPlayer!!.seekTo(0)
        fragment.binding.waveformSeekBar.progress = 0f
        fragment.isPaused = true

        fragment.recordingState.value = RecordingState.PLAY

        fragment.resetPlayer()
        fragment.refreshControls()
    }
}
