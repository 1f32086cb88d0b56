/*
 * Hilt injection contract; BaseAudioCallFragment casts its generated component to this type to
 * inject the audio call fragment.
 */
package app.trivia.ui.nav;

import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment;

public interface AudioCallFragmentInjector {

    void inject(TriviaAudioCallFragment fragment);
}
