/*
 * Click listener that starts a new trivia round or ends the call. It resets the fragment's answer
 * list, selected answer and both scores, and sets round back to 1. While roundCount is under 3 it
 * asks the repository for another round and feeds the resulting flow, as LiveData, to
 * AcceptTriviaObserver.
 */
package app.trivia.ui.nav;

import android.view.View;

import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment;
import com.brirafen.app.ui.home.trivia.TriviaAudioCallViewModel;

import app.billing.UtilKt;

public final class AudioCallNextRoundClickListener implements View.OnClickListener {
    public final TriviaAudioCallFragment fragment;

    public AudioCallNextRoundClickListener(TriviaAudioCallFragment triviaAudioCallFragment) {
        this.fragment = triviaAudioCallFragment;
    }

    @Override
    public final void onClick(View view) {
        TriviaAudioCallFragment triviaAudioCallFragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        triviaAudioCallFragment.answerList.clear();
        triviaAudioCallFragment.selectedAnswer = null;
        triviaAudioCallFragment.ownScore = 0;
        triviaAudioCallFragment.round = 1;
        triviaAudioCallFragment.partnerScore = 0;
        // After three rounds the call is ended instead of starting another one
        if (triviaAudioCallFragment.roundCount < 3) {
            TriviaAudioCallViewModel triviaAudioCallViewModel = triviaAudioCallFragment.getViewModel();
            // parseInt throws NumberFormatException if the conversation id is not an integer.
            // roundCount is not changed here, so with a roundCount of 2 another round is
            // requested, and with 3 the call ends.
            androidx.lifecycle.FlowLiveDataConversions.asLiveData(triviaAudioCallViewModel.repository.startAnotherRound(Integer.parseInt(triviaAudioCallFragment.getArgs().getConversationId()))).observe(triviaAudioCallFragment.getViewLifecycleOwner(), new AudioCallDataObserver(new AcceptTriviaObserver(triviaAudioCallFragment)));
            return;
        }
        triviaAudioCallFragment.endCall();
    }
}
