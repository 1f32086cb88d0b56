/*
 * Runnable whose run method only calls updateCallState on the fragment passed in, so that update
 * can be handed to anything that takes a Runnable.
 */
package app.trivia.ui.nav;

import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment;

public final class AudioCallUpdateRunnable implements Runnable {

    public final TriviaAudioCallFragment fragment;

    public AudioCallUpdateRunnable(TriviaAudioCallFragment triviaAudioCallFragment) {
        this.fragment = triviaAudioCallFragment;
    }

    @Override
    public final void run() {
        TriviaAudioCallFragment triviaAudioCallFragment = this.fragment;
        triviaAudioCallFragment.updateCallState();
    }
}
