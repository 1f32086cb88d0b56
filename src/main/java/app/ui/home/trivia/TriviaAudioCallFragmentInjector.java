package app.ui.home.trivia;

import com.brirafen.app.ui.home.audiocall.AudioCallFragment;

/**
 * Injection target for AudioCallFragment. HiltInjectedFragment casts its component to this.
 */
public interface TriviaAudioCallFragmentInjector {

    void inject(AudioCallFragment audioCallFragment);
}
