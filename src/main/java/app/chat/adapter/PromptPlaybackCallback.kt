/*
 * Cancelling updates the holder's playback state, then rebinds its audio prompt.
 */
package app.chat.adapter

class PromptPlaybackCallback(val holder: AudioPromptHolder) : PromptStopper {
    override fun cancel() {
        holder.updatePlayback()
        holder.bindAudioPrompt()
    }
}
