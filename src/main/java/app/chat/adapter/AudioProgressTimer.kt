/*
 * Moves the invite audio prompt's progress bar forward every 50 ms. On each tick it reads the
 * controller's current MediaPlayer rather than a player passed in. When the countdown ends, it
 * resets progress to zero, rewinds that player and rebinds the holder.
 */
package app.chat.adapter

import android.os.CountDownTimer

class AudioProgressTimer(
    val controller: AudioPromptController,
    val holder: InviteMessageViewHolder,
    ms: Long
) : CountDownTimer(ms, 50) {

    override fun onFinish() {
        controller.inviteAudioHandler.audioPromptProgress = 0f
        holder.binding.progressBar.progress = 0f
        // The !! throws if the controller's player is null when the countdown ends.
        controller.inviteAudioHandler.mediaPlayer!!.seekTo(0)
        if (controller.inviteAudioHandler.mediaPlayer!!.isPlaying) {
            holder.updatePlayback()
        }
        holder.bindAudioPrompt()
    }

    override fun onTick(millisUntilFinished: Long) {
        // This prevents division by zero when the duration is under 50 ms or unknown (-1).
        if (controller.inviteAudioHandler.mediaPlayer!!.duration / 50 <= 0) return
        // The percentage uses integer math: 2500 ms into 10000 ms gives 50 * 100 / 200 = 25.
        val progress =
            controller.inviteAudioHandler.mediaPlayer!!.currentPosition / 50 * 100 / (controller.inviteAudioHandler.mediaPlayer!!.duration / 50)
        controller.inviteAudioHandler.audioPromptProgress = progress.toFloat()
        holder.binding.progressBar.progress = controller.inviteAudioHandler.audioPromptProgress
    }

}
