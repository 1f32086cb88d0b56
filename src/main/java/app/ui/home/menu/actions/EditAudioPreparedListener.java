/*
 * Starts playback of an audio prompt once its MediaPlayer is prepared, together with a countdown
 * timer sized to the clip length. The timer is stored on the fragment's playbackTimer, and the
 * fragment's recordingState is then set to PAUSE.
 */
package app.ui.home.menu.actions;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.brirafen.app.data.enums.RecordingState;
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditAudioPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Audio file is prepared, start the countdown timer
        EditAudioPromptFragment fragment = this.fragment;
        MediaPlayer player = this.player;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(player, "$this_apply");
        // Total duration in milliseconds
        MediaPlayer mediaPlayer1 = fragment.mediaPlayer;
        // fragment.mediaPlayer must be non-null here or checkNotNull throws. The clip length is
        // read from it in milliseconds; for example, a 12,500 ms clip yields a 12,500 ms
        // AudioPromptTimer.
        Intrinsics.checkNotNull(mediaPlayer1);
        long totalDuration = mediaPlayer1.getDuration();
        CountDownTimer authReqCountDownTimer = new AudioPromptTimer(fragment, totalDuration);
        // The timer is stored on the fragment before it starts, so the fragment holds the running
        // instance.
        fragment.playbackTimer = authReqCountDownTimer;
        Intrinsics.checkNotNull(authReqCountDownTimer);
        authReqCountDownTimer.start();

        // The countdown starts just before playback, and the state changes only after both have
        // started.
        player.start();
        fragment.recordingState.setValue(RecordingState.PAUSE);
    }

    public final EditAudioPromptFragment fragment;
    public final MediaPlayer player;

    public EditAudioPreparedListener(EditAudioPromptFragment editAudioPromptFragment, MediaPlayer mediaPlayer) {
        this.fragment = editAudioPromptFragment;
        this.player = mediaPlayer;
    }
}
