/*
 * Drives a playback seek bar from the host's media player, sampling it every 50 ms, and when the
 * countdown ends it returns the player and the bar to the start.
 */
package app.chat.adapter

import android.os.CountDownTimer

import app.ui.binding.InviteBinding

class PlaybackProgressTimer(
    private val host: ChatAdapter,
    private val progressBar: InviteBinding,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 50) {
    override fun onTick(millisUntilFinished: Long) {

        // Both values are cut to 50 ms units before the percentage is taken: 3000 of 12000 ms
        // gives 60 * 100 / 240 = 25.
        val progress = host.audioHandler.mediaPlayer!!.currentPosition / 50
        val max = host.audioHandler.mediaPlayer!!.duration / 50
        if (max <= 0) return
        host.audioHandler.progress = progress * 100 / max
        progressBar.inviteWaveformSeekBar.progress = host.audioHandler.progress.toFloat()
    }

    /**
     * Every step here dereferences mediaPlayer with !!, so the player must stay set until the
     * timer finishes.
     */
    override fun onFinish() {
        if (host.audioHandler.mediaPlayer!!.isPlaying) {
            host.pauseAudio()
        }
        host.audioHandler.progress = 0
        progressBar.inviteWaveformSeekBar.progress = 0f
        host.audioHandler.mediaPlayer!!.seekTo(0)
        host.showAudioWaveform(progressBar)

    }
}
