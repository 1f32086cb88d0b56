/*
 * Click listener that marks this user's side of the audio call as started in the Firebase Realtime
 * Database. It builds a FirebaseCallStateHandler from the binding and the fragment, then writes
 * true to a child of the fragment's firebaseRoot. The handler runs only after that write succeeds,
 * through TriviaAudioCallSuccessAdapter.
 */
package app.trivia.ui.nav;

import android.view.View;

import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment;
import com.brirafen.app.ui.home.trivia.FirebaseCallStateHandler;

import app.ui.binding.VideoCallBinding;
import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class AudioCallStartClickListener implements View.OnClickListener {
    public final TriviaAudioCallFragment fragment;
    public final VideoCallBinding binding;

    public AudioCallStartClickListener(TriviaAudioCallFragment triviaAudioCallFragment, VideoCallBinding videoCallBinding) {
        this.fragment = triviaAudioCallFragment;
        this.binding = videoCallBinding;
    }

    @Override
    public final void onClick(View view) {
        TriviaAudioCallFragment triviaAudioCallFragment = this.fragment;
        VideoCallBinding this_apply = this.binding;
        System.out.println("Clicked");
        UtilKt.preventDoubleTap(view);
        // Each tap that gets this far builds its own handler, so each successful write invokes the
        // handler created for that tap.
        FirebaseCallStateHandler callStateHandler = new FirebaseCallStateHandler(this_apply, triviaAudioCallFragment);
        com.google.firebase.database.DatabaseReference firebaseRoot = triviaAudioCallFragment.firebaseRoot;
        if (firebaseRoot == null) {
            // firebaseRoot is set late by the fragment; if it is still null, this throws before
            // anything is written.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseRoot");
            throw null;
        }
        // Marks this side's call as started, depending on who sent the invite
        firebaseRoot.child(triviaAudioCallFragment.getArgs().isOutgoingCall() ? "has_initiator_started_call" : "has_receiver_started_call").setValue(Boolean.TRUE).addOnSuccessListener(new TriviaAudioCallSuccessAdapter(callStateHandler));
    }
}
