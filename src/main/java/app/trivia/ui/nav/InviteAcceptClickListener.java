/*
 * Click listener for accepting a trivia invite. It puts the conversation id, channel name and
 * request id from the invite arguments into a map and passes it to the repository's
 * acceptTriviaInvite. The returned flow is observed as LiveData, and each result goes through
 * InviteObserver to InviteAcceptCallback.
 */
package app.trivia.ui.nav;

import android.view.View;

import com.brirafen.app.ui.home.trivia.TriviaInviteFragment;
import com.brirafen.app.ui.home.trivia.InviteAcceptCallback;
import com.brirafen.app.viewmodels.TriviaInviteViewModel;

import app.billing.UtilKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.Objects;

public final class InviteAcceptClickListener implements View.OnClickListener {
    public final TriviaInviteFragment fragment;

    public InviteAcceptClickListener(TriviaInviteFragment triviaInviteFragment) {
        this.fragment = triviaInviteFragment;
    }

    @Override
    public final void onClick(View view) {
        TriviaInviteFragment triviaInviteFragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        HashMap map = MapsKt.hashMapOf(new Pair<>("conversation_id", triviaInviteFragment.getInviteArgs().getConversationId()), new Pair<>("channel_name", triviaInviteFragment.getInviteArgs().getChannelName()), new Pair<>("request_id", triviaInviteFragment.getInviteArgs().getRequestId()));
        TriviaInviteViewModel triviaInviteViewModel = triviaInviteFragment.getViewModel();
        Objects.requireNonNull(triviaInviteViewModel);
        // The observer is bound to the view lifecycle owner, so updates stop when the fragment's
        // view is destroyed; each tap that gets here registers a new observer.
        androidx.lifecycle.FlowLiveDataConversions.asLiveData(triviaInviteViewModel.repository.acceptTriviaInvite(map)).observe(triviaInviteFragment.getViewLifecycleOwner(), new InviteObserver(new InviteAcceptCallback(triviaInviteFragment)));
    }
}
