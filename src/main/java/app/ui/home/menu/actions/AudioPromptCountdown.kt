/*
 * Polls the fragment's media player every 100 ms while the countdown runs and turns its position
 * and duration into a 0 to 100 progress for the waveform seek bar and the timer text. When the
 * clip is shorter than one second, or when the countdown ends, it rewinds the player and marks it
 * paused. It then sets the recording state back to PLAY and has the fragment reset the player and
 * refresh its controls.
 */
package app.ui.home.menu.actions

import android.os.CountDownTimer
import com.brirafen.app.data.enums.RecordingState
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment

class AudioPromptCountdown(
    val fragment: EditAudioPromptFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 100L) {

    override fun onTick(millisUntilFinished: Long) {
        val elapsedSeconds: Int = fragment.mediaPlayer!!.currentPosition / 1000
        val totalSeconds: Int = fragment.mediaPlayer!!.duration / 1000
        val elapsedHundredth = fragment.mediaPlayer!!.currentPosition / 100
        val totalHundredth = fragment.mediaPlayer!!.duration / 100
        // Requiring at least one whole second keeps totalHundredth at 10 or more, so the division
        // below never divides by zero.
        if (totalSeconds > 0) {
            // Integer math in 100 ms units: 4500 ms of 9000 ms gives 45 * 100 / 90 = 50.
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
        fragment.binding.waveformSeekBar.progress = 0f
        fragment.mediaPlayer!!.seekTo(0)
        fragment.isPaused = true
        fragment.recordingState.value = RecordingState.PLAY
        fragment.resetPlayer()
        fragment.refreshControls()
    }
}
