package app.ui.home.menu.actions;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.brirafen.app.data.enums.RecordingState;
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import i.u.c.k_2;

public final class EditAudioPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Audio file is prepared, start the countdown timer
        EditAudioPromptFragment fragment = this.fragment;
        MediaPlayer player = this.player;
        int i = EditAudioPromptFragment.classInit;
        k_2.f(fragment, "this$0");
        k_2.f(player, "$this_apply");
        // Total duration in milliseconds
        MediaPlayer mediaPlayer1 = fragment.mediaPlayer;
        k_2.c(mediaPlayer1);
        long totalDuration = mediaPlayer1.getDuration();
        CountDownTimer authReqCountDownTimer = new AudioPromptTimer(fragment, totalDuration);
        fragment.playbackTimer = authReqCountDownTimer;
        k_2.c(authReqCountDownTimer);
        authReqCountDownTimer.start();

        player.start();
        fragment.recordingState.i(RecordingState.PAUSE);
    }

    public final EditAudioPromptFragment fragment;
    public final MediaPlayer player;

    public EditAudioPreparedListener(EditAudioPromptFragment editAudioPromptFragment, MediaPlayer mediaPlayer) {
        this.fragment = editAudioPromptFragment;
        this.player = mediaPlayer;
    }
}
