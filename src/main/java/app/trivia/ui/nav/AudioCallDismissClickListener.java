/*
 * Click listener on the audio call screen: each tap first passes the tapped view to
 * preventDoubleTap and then tells the fragment it holds to end the call.
 */
package app.trivia.ui.nav;

import android.view.View;

import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment;

import app.billing.UtilKt;

public final class AudioCallDismissClickListener implements View.OnClickListener {
    public final TriviaAudioCallFragment fragment;

    public AudioCallDismissClickListener(TriviaAudioCallFragment triviaAudioCallFragment) {
        this.fragment = triviaAudioCallFragment;
    }

    @Override
    public final void onClick(View view) {
        TriviaAudioCallFragment triviaAudioCallFragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        triviaAudioCallFragment.endCall();
    }
}
