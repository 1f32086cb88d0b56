/*
 * Runnable that carries a remote audio state change (uid, state, reason) into the call fragment's
 * UI. It logs the three values, writes a banner naming the partner, and shows or hides that banner
 * by reason. Any exception along the way, such as the NullPointerException from a null binding, is
 * printed and swallowed.
 */
package app.trivia.ui.nav;

import android.util.Log;
import android.view.View;

import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment;

import app.ui.binding.VideoCallBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteAudioMutedRunnable implements Runnable {

    public final int uid;
    public final int state;
    public final int reason;
    public final TriviaAudioCallFragment fragment;

    public RemoteAudioMutedRunnable(int uid, int state, int reason, TriviaAudioCallFragment triviaAudioCallFragment) {
        this.uid = uid;
        this.state = state;
        this.reason = reason;
        this.fragment = triviaAudioCallFragment;
    }

    @Override
    public final void run() {
        int uid = this.uid;
        int state = this.state;
        int reason = this.reason;
        TriviaAudioCallFragment triviaAudioCallFragment = this.fragment;
        Log.i("RemoteAudioStateChanged", uid + "  " + state + " " + reason + " ");
        // Reason 5 is shown as the partner having muted their audio
        int mutedFlag = reason == 5 ? 1 : 0;
        try {
            Intrinsics.checkNotNull(triviaAudioCallFragment.binding);
            // A gender of "Female" gives "his", and any other value, including null, gives "her".
            // With a partner name P and gender "Male", the text reads "P has muted her audio".
            String pronoun = Intrinsics.areEqual(triviaAudioCallFragment.gender, "Female") ? "his" : "her";
            VideoCallBinding videoCallBinding = triviaAudioCallFragment.binding;
            Intrinsics.checkNotNull(videoCallBinding);
            // The text is written even when the banner ends up hidden below.
            videoCallBinding.textViewMute.setText(triviaAudioCallFragment.getArgs().getPartnerName() + " has muted " + pronoun + " audio");
            VideoCallBinding videoCallBinding2 = triviaAudioCallFragment.binding;
            Intrinsics.checkNotNull(videoCallBinding2);
            // INVISIBLE keeps the banner's space when hidden. Any reason other than 5 hides it.
            videoCallBinding2.textViewMute.setVisibility(mutedFlag != 0 ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
