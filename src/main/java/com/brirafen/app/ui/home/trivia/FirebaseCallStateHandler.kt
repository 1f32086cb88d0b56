package com.brirafen.app.ui.home.trivia

import app.ui.binding.VideoCallBinding

/**
 * Runs once this side's "started" flag is stored: the start button turns into a waiting label
 * until the partner has started too.
 */
class FirebaseCallStateHandler(
    private val binding: VideoCallBinding,
    private val fragment: TriviaAudioCallFragment
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        binding.buttonStartTrivia.isEnabled = false
        binding.buttonStartTrivia.text = "Waiting for ${fragment.args.partnerName}..."
    }
}
