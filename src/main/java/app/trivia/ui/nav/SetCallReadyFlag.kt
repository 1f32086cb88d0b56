/*
 * Stores the Boolean it receives in the fragment's onUserReadyForCall field, replacing any earlier
 * value.
 */
package app.trivia.ui.nav

import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment

class SetCallReadyFlag(private val fragment: TriviaAudioCallFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragment.onUserReadyForCall = result
    }
}
