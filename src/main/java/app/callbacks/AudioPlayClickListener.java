/*
 * Handles a tap on the play control in SendReplyActivity. It either starts fresh playback of the
 * recorded audio file or resumes a player that already exists. With no player, it resets
 * playbackProgress to 0, creates a MediaPlayer, loads audioFile synchronously, attaches
 * MediaPreparedListener and starts playback. With an existing player, it builds a
 * ReplyProgressTimer for the time left and restarts that player. Unless setting up a new player
 * fails, the play control is then hidden and the pause control shown, even when no audio file
 * exists.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import com.brirafen.app.ui.SendReplyActivity;

import java.io.File;

public final class AudioPlayClickListener implements View.OnClickListener {
    public final SendReplyActivity activity;

    public AudioPlayClickListener(SendReplyActivity sendReplyActivity) {
        this.activity = sendReplyActivity;
    }

    @Override
    public final void onClick(View view) {
        SendReplyActivity sendReplyActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendReplyActivity, "this$0");
        // Without a recorded file nothing plays, but execution still reaches the control swap at
        // the end.
        if (sendReplyActivity.audioFile != null) {
            MediaPlayer currentPlayer = sendReplyActivity.mediaPlayer;
            if (currentPlayer == null) {
                sendReplyActivity.playbackProgress = 0;
                // The new player is stored on the activity before setup, so the setup steps and
                // the catch block all act on this same instance.
                MediaPlayer newPlayer = new MediaPlayer();
                sendReplyActivity.mediaPlayer = newPlayer;
                // Any failure in setting the source, preparing or starting is printed, and the
                // new player is released and cleared.
                try {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(newPlayer);
                    File file = sendReplyActivity.audioFile;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(file);
                    newPlayer.setDataSource(file.getPath());
                    MediaPlayer mediaPlayer = sendReplyActivity.mediaPlayer;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mediaPlayer);
                    // prepare() blocks until the file is ready to play, so start() below can
                    // follow without waiting for a callback.
                    mediaPlayer.prepare();
                    mediaPlayer = sendReplyActivity.mediaPlayer;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mediaPlayer);
                    mediaPlayer.setOnPreparedListener(new MediaPreparedListener(sendReplyActivity));
                    mediaPlayer = sendReplyActivity.mediaPlayer;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mediaPlayer);
                    mediaPlayer.start();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    newPlayer.release();
                    sendReplyActivity.mediaPlayer = null;
                    return;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNull(currentPlayer);
                // Remaining time is duration minus the current position, both in milliseconds. For
                // example, a 30000 ms clip paused at 12000 ms gives an 18000 ms timer.
                int duration = currentPlayer.getDuration();
                MediaPlayer mediaPlayer = sendReplyActivity.mediaPlayer;
                kotlin.jvm.internal.Intrinsics.checkNotNull(mediaPlayer);
                long remaining = duration - mediaPlayer.getCurrentPosition();
                CountDownTimer progressTimer = new ReplyProgressTimer(sendReplyActivity, remaining);
                // The timer is kept in the activity's countDownTimer field, replacing whatever
                // reference was there.
                sendReplyActivity.countDownTimer = progressTimer;
                kotlin.jvm.internal.Intrinsics.checkNotNull(progressTimer);
                progressTimer.start();
                MediaPlayer mediaPlayer2 = sendReplyActivity.mediaPlayer;
                kotlin.jvm.internal.Intrinsics.checkNotNull(mediaPlayer2);
                mediaPlayer2.start();
            }
        }
        // The pause control replaces the play control.
        sendReplyActivity.getBinding().playAudioPrompt.setVisibility(View.GONE);
        sendReplyActivity.getBinding().pauseAudioPrompt.setVisibility(View.VISIBLE);
    }
}
