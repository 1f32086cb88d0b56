/*
 * Click listener for declining a trivia invite. After preventDoubleTap, an empty channel name
 * shows the fragment's error dialog and stops there. Otherwise the conversation id and request id
 * go in a map to the repository's declineTriviaInvite, whose flow is observed as LiveData on the
 * view lifecycle and handled by InviteDeclineCallback through InviteDeclineObserver.
 */
package app.trivia.ui.nav;

import android.view.View;

import com.brirafen.app.ui.home.trivia.TriviaInviteFragment;
import com.brirafen.app.ui.home.trivia.InviteDeclineCallback;
import com.brirafen.app.viewmodels.TriviaInviteViewModel;

import app.billing.UtilKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.Objects;

public final class InviteDeclineClickListener implements View.OnClickListener {
    public final TriviaInviteFragment fragment;

    public InviteDeclineClickListener(TriviaInviteFragment triviaInviteFragment) {
        this.fragment = triviaInviteFragment;
    }

    @Override
    public final void onClick(View view) {
        TriviaInviteFragment triviaInviteFragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        // Without a channel name there is no invite to decline on the server
        if (triviaInviteFragment.getInviteArgs().getChannelName().length() == 0) {
            // In this branch no request is made; the dialog goes on the child fragment manager
            // under the tag "Trivia Invite".
            UtilKt.showDialogSafely(triviaInviteFragment.getErrorDialog(), triviaInviteFragment.getChildFragmentManager(), "Trivia Invite");
            return;
        }
        // The channel name is only checked, not sent; this map carries two keys, while accept
        // sends three.
        HashMap map = MapsKt.hashMapOf(new Pair<>("conversation_id", triviaInviteFragment.getInviteArgs().getConversationId()), new Pair<>("request_id", triviaInviteFragment.getInviteArgs().getRequestId()));
        TriviaInviteViewModel triviaInviteViewModel = triviaInviteFragment.getViewModel();
        Objects.requireNonNull(triviaInviteViewModel);
        androidx.lifecycle.FlowLiveDataConversions.asLiveData(triviaInviteViewModel.repository.declineTriviaInvite(map)).observe(triviaInviteFragment.getViewLifecycleOwner(), new InviteDeclineObserver(new InviteDeclineCallback(triviaInviteFragment)));
    }
}
