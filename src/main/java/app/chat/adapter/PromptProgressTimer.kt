/*
 * Moves a profile audio prompt's waveform seek bar forward every 50 ms. On each tick it reads the
 * adapter's current MediaPlayer rather than a player passed in. When the countdown ends, it resets
 * progress to zero, rewinds that player and rebinds the holder.
 */
package app.chat.adapter

import android.os.CountDownTimer

class PromptProgressTimer(
    val controller: ProfileAdapter,
    val holder: ProfileAdapter.AudioPromptViewHolder,
    ms: Long
) : CountDownTimer(ms, 50) {

    override fun onFinish() {
        controller.audioPromptHandler.audioPromptProgress = 0f
        holder.binding.waveformSeekBar.progress = 0f
        // The !! throws if the adapter's player is null when the countdown ends.
        controller.audioPromptHandler.mediaPlayer!!.seekTo(0)
        if (controller.audioPromptHandler.mediaPlayer!!.isPlaying) {
            holder.updatePlayback()
        }
        holder.bindAudioPrompt()
    }

    override fun onTick(millisUntilFinished: Long) {
        // This prevents division by zero when the duration is under 50 ms or unknown (-1).
        if (controller.audioPromptHandler.mediaPlayer!!.duration / 50 <= 0) return
        // The percentage uses integer math: 2500 ms into 10000 ms gives 50 * 100 / 200 = 25.
        val progress =
            controller.audioPromptHandler.mediaPlayer!!.currentPosition / 50 * 100 / (controller.audioPromptHandler.mediaPlayer!!.duration / 50)
        controller.audioPromptHandler.audioPromptProgress = progress.toFloat()
        holder.binding.waveformSeekBar.progress = controller.audioPromptHandler.audioPromptProgress
    }

}
