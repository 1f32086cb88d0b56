/*
 * Click listener that toggles the local microphone of the audio call through the Agora RtcEngine
 * held by the fragment. It swaps the mic button icon and flips the fragment's isMuted flag; if the
 * engine is null, it throws an uninitialized property exception instead.
 */
package app.trivia.ui.nav;

import android.view.View;

import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment;
import com.neetho.app.R;

import app.ui.binding.VideoCallBinding;
import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

import io.agora.rtc.RtcEngine;

public final class AudioMuteClickListener implements View.OnClickListener {
    public final TriviaAudioCallFragment fragment;

    public AudioMuteClickListener(TriviaAudioCallFragment triviaAudioCallFragment) {
        this.fragment = triviaAudioCallFragment;
    }

    @Override
    public final void onClick(View view) {
        TriviaAudioCallFragment triviaAudioCallFragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        RtcEngine rtcEngine = triviaAudioCallFragment.rtcEngine;
        if (rtcEngine != null) {
            // The engine and the icon both read the flag before it flips. For example, with
            // isMuted false the stream is muted, the trivia_mute icon is set, and isMuted then
            // becomes true.
            rtcEngine.muteLocalAudioStream(!triviaAudioCallFragment.isMuted);
            VideoCallBinding videoCallBinding = triviaAudioCallFragment.binding;
            Intrinsics.checkNotNull(videoCallBinding);
            videoCallBinding.toggleMic.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(triviaAudioCallFragment.getResources(), triviaAudioCallFragment.isMuted ? R.drawable.trivia_mute_on : R.drawable.trivia_mute, null));
            triviaAudioCallFragment.isMuted = !triviaAudioCallFragment.isMuted;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRtcEngine");
        throw null;
    }
}
