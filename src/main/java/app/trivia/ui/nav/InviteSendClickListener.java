/*
 * Click listener that sends a trivia invite: after preventDoubleTap it passes the conversation id
 * to the repository's sendTriviaInvite and observes the result as LiveData, which reaches
 * InviteSendCallback through InviteSendObserver.
 */
package app.trivia.ui.nav;

import android.view.View;

import com.brirafen.app.ui.home.trivia.TriviaInviteFragment;
import com.brirafen.app.ui.home.trivia.InviteSendCallback;
import com.brirafen.app.viewmodels.TriviaInviteViewModel;

import app.billing.UtilKt;

public final class InviteSendClickListener implements View.OnClickListener {
    public final TriviaInviteFragment fragment;

    public InviteSendClickListener(TriviaInviteFragment triviaInviteFragment) {
        this.fragment = triviaInviteFragment;
    }

    @Override
    public final void onClick(View view) {
        TriviaInviteFragment triviaInviteFragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        TriviaInviteViewModel triviaInviteViewModel = triviaInviteFragment.getViewModel();
        // parseInt throws NumberFormatException before any request is made if the conversation id
        // is not a decimal integer.
        androidx.lifecycle.FlowLiveDataConversions.asLiveData(triviaInviteViewModel.repository.sendTriviaInvite(Integer.parseInt(triviaInviteFragment.getInviteArgs().getConversationId()))).observe(triviaInviteFragment.getViewLifecycleOwner(), new InviteSendObserver(new InviteSendCallback(triviaInviteFragment)));
    }
}
