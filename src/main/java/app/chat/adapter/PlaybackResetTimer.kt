/*
 * Samples host.audioHandler.mediaPlayer every 50 ms into a 0–100 percentage for the seek bar. On
 * finish it pauses, rewinds and redraws the waveform, clearing the bar before the stored progress.
 */
package app.chat.adapter

import android.os.CountDownTimer

import app.ui.binding.InviteBinding

class PlaybackResetTimer(
    private val host: ChatAdapter,
    private val progressBar: InviteBinding,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 50) {
    override fun onTick(millisUntilFinished: Long) {
        val progress = host.audioHandler.mediaPlayer!!.currentPosition / 50
        val max = host.audioHandler.mediaPlayer!!.duration / 50
        // A duration under 50 ms, or a negative one, makes max zero or less, so the tick is
        // skipped instead of dividing by it.
        if (max <= 0) return
        host.audioHandler.progress = progress * 100 / max
        progressBar.inviteWaveformSeekBar.progress = host.audioHandler.progress.toFloat()
    }

    override fun onFinish() {
        if (host.audioHandler.mediaPlayer!!.isPlaying) {
            host.pauseAudio()
        }
        progressBar.inviteWaveformSeekBar.progress = 0f
        host.audioHandler.mediaPlayer!!.seekTo(0)
        host.audioHandler.progress = 0
        host.showAudioWaveform(progressBar)

    }
}
