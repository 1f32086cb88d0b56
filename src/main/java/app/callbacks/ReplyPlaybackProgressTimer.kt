/*
 * Every 50 ms copies the player's position to the waveform seek bar as a whole percent; when time
 * runs out it pauses if needed, rewinds to zero and notifies the activity.
 */
package app.callbacks

import android.media.MediaPlayer
import android.os.CountDownTimer
import com.brirafen.app.ui.SendReplyActivity

class ReplyPlaybackProgressTimer(private val exoPlayer: MediaPlayer,private val ctx: SendReplyActivity, timeRemaining: Long) :
    CountDownTimer(timeRemaining, 50) {
    override fun onTick(millisUntilFinished: Long) {
        val k = exoPlayer.currentPosition / 50
        val l = exoPlayer.duration / 50;
        if (l <= 0) return
        // Integer math on 50 ms units: a position of 3000 ms in 12000 ms gives 60*100/240 = 25.
        ctx.playbackProgress = (k * 100) / (l)
        ctx.binding.waveformSeekBar.progress = ctx.playbackProgress.toFloat()
    }

    override fun onFinish() {
        val progressActive = exoPlayer.isPlaying
        if (progressActive) {
            ctx.pausePlayback()
        }
        ctx.playbackProgress = 0
        ctx.binding.waveformSeekBar.progress = 0.0F
        exoPlayer.seekTo(0)
        ctx.onPlaybackComplete()
    }
}
