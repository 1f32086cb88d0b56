/*
 * Moves the invite audio prompt's progress bar forward every 50 ms while it plays, reading
 * position and duration from the given player. When the countdown ends, it resets progress to
 * zero, rewinds the controller's player and rebinds the holder.
 */
package app.chat.adapter

import android.media.MediaPlayer
import android.os.CountDownTimer

class AudioPlayerTimer(
    val player: MediaPlayer,
    val controller: AudioPromptController,
    val holder: InviteMessageViewHolder,
    ms: Long
) : CountDownTimer(ms, 50) {

    override fun onFinish() {
        controller.inviteAudioHandler.audioPromptProgress = 0f
        holder.binding.progressBar.progress = 0f
        controller.inviteAudioHandler.mediaPlayer!!.seekTo(0)
        if (controller.inviteAudioHandler.mediaPlayer!!.isPlaying) {
            holder.updatePlayback()
        }
        holder.bindAudioPrompt()
    }

    override fun onTick(millisUntilFinished: Long) {
        // This guard prevents division by zero when the duration is under 50 ms or unknown (-1).
        if (player.duration / 50 <= 0) return
        // The percentage uses integer math: 2500 ms into 10000 ms gives 50 * 100 / 200 = 25.
        val progress =
            player.currentPosition / 50 * 100 / (player.duration / 50)
        controller.inviteAudioHandler.audioPromptProgress = progress.toFloat()
        holder.binding.progressBar.progress = controller.inviteAudioHandler.audioPromptProgress
    }

}
