/*
 * Runs the same percent progress loop as ReplyPlaybackProgressTimer, but reads the activity's
 * mediaPlayer on every tick, so that player must stay non-null until onFinish has run.
 */
package app.callbacks

import android.os.CountDownTimer
import com.brirafen.app.ui.SendReplyActivity

 class ReplyProgressTimer(private val ctx: SendReplyActivity, timeRemaining: Long) :
    CountDownTimer(timeRemaining, 50) {
    override fun onTick(millisUntilFinished: Long) {
        val k = ctx.mediaPlayer!!.currentPosition / 50
        val l = ctx.mediaPlayer!!.duration / 50;
        // Skips the tick when the duration is under 50 ms or unknown, which avoids dividing by
        // zero.
        if (l <= 0) return
        ctx.playbackProgress = (k * 100) / (l)
        ctx.binding.waveformSeekBar.progress = ctx.playbackProgress.toFloat()
    }

    override fun onFinish() {
        val progressActive = ctx.mediaPlayer!!.isPlaying
        if (progressActive) {
            ctx.pausePlayback()
        }
        ctx.playbackProgress = 0
        ctx.binding.waveformSeekBar.progress = 0.0F
        ctx.mediaPlayer!!.seekTo(0)
        ctx.onPlaybackComplete()
    }

}
