/*
 * Click listener on the audio call screen: each tap first passes the tapped view to
 * preventDoubleTap and then asks the fragment to skip the current round.
 */
package app.trivia.ui.nav;

import android.view.View;

import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment;

import app.billing.UtilKt;

public final class AudioCallSkipClickListener implements View.OnClickListener {
    public final TriviaAudioCallFragment fragment;

    public AudioCallSkipClickListener(TriviaAudioCallFragment triviaAudioCallFragment) {
        this.fragment = triviaAudioCallFragment;
    }

    @Override
    public final void onClick(View view) {
        TriviaAudioCallFragment triviaAudioCallFragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        triviaAudioCallFragment.skipRound();
    }
}
